package com.sellerex.websocket.proxy.protocol.notifications.store;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import proto.IdShopItemBuilder;
import proto.IdShopItemOrBuilder;
import proto.IdShopItemType;

public final class IdShopItem extends GeneratedMessageLite<IdShopItem, IdShopItemBuilder>
    implements IdShopItemOrBuilder {
  public static final int ID_FIELD_NUMBER = 1;
  private String id_ = "";
  /**
   * @return The id.
   */
  public String getId() {
    return id_;
  }
  /**
   * @return The bytes for id.
   */
  public ByteString
      getIdBytes() {
    return ByteString.copyFromUtf8(id_);
  }
  /**
   * @param value The id to set.
   */
  private void setId(
      String value) {
    value.getClass();
  id_ = value;
  }
  private void clearId() {
    id_ = getDefaultInstance().getId();
  }
  /**
   * @param value The bytes for id to set.
   */
  private void setIdBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    id_ = value.toStringUtf8();
  }

  public static final int PRODUCT_ID_FIELD_NUMBER = 2;
  private String productId_ = "";
  /**
   * @return The productId.
   */
  public String getProductId() {
    return productId_;
  }
  /**
   * @return The bytes for productId.
   */
  public ByteString
      getProductIdBytes() {
    return ByteString.copyFromUtf8(productId_);
  }
  /**
   * @param value The productId to set.
   */
  private void setProductId(
      String value) {
    value.getClass();
  productId_ = value;
  }
  private void clearProductId() {
    productId_ = getDefaultInstance().getProductId();
  }
  /**
   * @param value The bytes for productId to set.
   */
  private void setProductIdBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    productId_ = value.toStringUtf8();
  }

  public static final int TYPE_FIELD_NUMBER = 3;
  private int type_;
  /**
   * @return The enum numeric value on the wire for type.
   */
  public int getTypeValue() {
    return type_;
  }
  /**
   * @return The type.
   */
  public IdShopItemType getType() {
    IdShopItemType result;
    switch (type_) {
      case 0: result = IdShopItemType.UNKNOWN; break;
      case 1: result = IdShopItemType.SEASON_PASS; break;
      default: result = null; break;
    }
    return result == null ? IdShopItemType.UNRECOGNIZED : result;
  }
  /**
   * @param value The enum numeric value on the wire for type to set.
   */
  private void setTypeValue(int value) {
      type_ = value;
  }
  /**
   * @param value The type to set.
   */
  private void setType(IdShopItemType value) {
    type_ = value.getNumber();
  }
  private void clearType() {
    type_ = 0;
  }

  public static final int APPLICATIONS_FIELD_NUMBER = 4;
  private ProtobufList<String> applications_ =
      emptyProtobufList();
  /**
   * @return A list containing the applications.
   */
  public List<String>
      getApplicationsList() {
    return applications_;
  }
  /**
   * @return The count of applications.
   */
  public int getApplicationsCount() {
    return applications_.size();
  }
  /**
   * @param index The index of the element to return.
   * @return The applications at the given index.
   */
  public String getApplications(int index) {
    return applications_.get(index);
  }
  /**
   * @param index The index of the value to return.
   * @return The bytes of the applications at the given index.
   */
  public ByteString
      getApplicationsBytes(int index) {
    return ByteString.copyFromUtf8(applications_.get(index));
  }

  private void ensureApplicationsIsMutable() {
    ProtobufList<String> tmp = applications_;
    if (!tmp.isModifiable()) {
      applications_ = GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  /**
   * @param index The index to set the value at.
   * @param value The applications to set.
   */
  private void setApplications(
      int index, String value) {
    value.getClass();
    ensureApplicationsIsMutable();
    applications_.set(index, value);
  }
  /**
   * @param value The applications to add.
   */
  private void addApplications(
      String value) {
    value.getClass();
    ensureApplicationsIsMutable();
    applications_.add(value);
  }
  /**
   * @param values The applications to add.
   */
  private void addAllApplications(
      Iterable<String> values) {
    ensureApplicationsIsMutable();
    AbstractMessageLite.addAll(
        values, applications_);
  }
  private void clearApplications() {
    applications_ = emptyProtobufList();
  }
  /**
   * @param value The bytes of the applications to add.
   */
  private void addApplicationsBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    ensureApplicationsIsMutable();
    applications_.add(value.toStringUtf8());
  }

  public static final int STATUS_FIELD_NUMBER = 5;
  private IdShopItemStatus status_;
  public boolean hasStatus() {
    return status_ != null;
  }
  /**
   * @return The status.
   */
  public IdShopItemStatus getStatus() {
    return status_ == null ? IdShopItemStatus.getDefaultInstance() : status_;
  }
  /**
   * @param value The status to set.
   */
  private void setStatus(IdShopItemStatus value) {
    value.getClass();
  status_ = value;
  }
  private void clearStatus() {
    status_ = null;
  }
  private void mergeStatus(IdShopItemStatus value) {
    value.getClass();
  if (status_ != null &&
        status_ != IdShopItemStatus.getDefaultInstance()) {
      GeneratedMessageLite.Builder builder = IdShopItemStatus.newBuilder(status_);
      builder.mergeFrom(value);
      status_ = (IdShopItemStatus) builder.buildPartial();
    } else {
      status_ = value;
    }
  }

  public static IdShopItem parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static IdShopItem parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IdShopItem parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static IdShopItem parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IdShopItem parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static IdShopItem parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IdShopItem parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static IdShopItem parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IdShopItem parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static IdShopItem parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IdShopItem parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static IdShopItem parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 3: { // new mutable instance
        return new IdShopItem();
      }
      case 4: { // new builder
        return new IdShopItemBuilder();
      }
      case 2: { // message info
          Object[] objects = new Object[] {
            "id_",
            "productId_",
            "type_",
            "applications_",
            "status_",
          };
          String info =
              "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u0208\u0002\u0208"
              + "\u0003\f\u0004\u021a\u0005\t";
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 5: { // default instance
        return DEFAULT_INSTANCE;
      }
      case 6: { // lazily created parser
        Parser<IdShopItem> parser = PARSER;
        if (parser == null) {
          synchronized (IdShopItem.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case 0: { // memoized is-initialized
      return (byte) 1;
    }
    case 1: { // set memoized is-initialized
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  public static final IdShopItem DEFAULT_INSTANCE;
  static {
    IdShopItem defaultInstance = new IdShopItem();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      IdShopItem.class, defaultInstance);
  }

  private IdShopItem() {}

  public static IdShopItem getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<IdShopItem> PARSER;

  public static Parser<IdShopItem> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static IdShopItemBuilder newBuilder() {
    return (IdShopItemBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static IdShopItemBuilder newBuilder(IdShopItem prototype) {
    return (IdShopItemBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

}
