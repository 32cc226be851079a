package com.sellerex.websocket.proxy.protocol.notifications.store;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import proto.IdShopItemStatusBuilder;
import proto.IdShopItemStatusCase;

public final class IdShopItemStatus extends GeneratedMessageLite<IdShopItemStatus, IdShopItemStatusBuilder>
    implements MessageLiteOrBuilder {
  private int statusCase_ = 0;
  private Object status_;

  public IdShopItemStatusCase
  getStatusCase() {
    switch (statusCase_) {
      case 0: return IdShopItemStatusCase.STATUS_NOT_SET;
      case 1: return IdShopItemStatusCase.AVAILABLE;
      case 2: return IdShopItemStatusCase.DONATION_ACCEPTED;
      case 3: return IdShopItemStatusCase.DONATION_SENT;
      case 4: return IdShopItemStatusCase.DONATION_RECEIVED;
      case 5: return IdShopItemStatusCase.CLAIM_IN_PROGRESS;
      default: return null;
    }
  }

  private void clearStatus() {
    statusCase_ = 0;
    status_ = null;
  }

  public static final int AVAILABLE_FIELD_NUMBER = 1;
  public boolean hasAvailable() {
    return statusCase_ == 1;
  }
  public IdShopItemStatusAvailable getAvailable() {
    if (statusCase_ == 1) {
       return (IdShopItemStatusAvailable) status_;
    }
    return IdShopItemStatusAvailable.getDefaultInstance();
  }
  private void setAvailable(IdShopItemStatusAvailable value) {
    value.getClass();
  status_ = value;
    statusCase_ = 1;
  }
  private void mergeAvailable(IdShopItemStatusAvailable value) {
    value.getClass();
  if (statusCase_ == 1 &&
        status_ != IdShopItemStatusAvailable.getDefaultInstance()) {
      GeneratedMessageLite.Builder builder = IdShopItemStatusAvailable.newBuilder((IdShopItemStatusAvailable) status_);
      builder.mergeFrom(value);
      status_ = builder.buildPartial();
    } else {
      status_ = value;
    }
    statusCase_ = 1;
  }
  private void clearAvailable() {
    if (statusCase_ == 1) {
      statusCase_ = 0;
      status_ = null;
    }
  }

  public static final int DONATION_ACCEPTED_FIELD_NUMBER = 2;
  public boolean hasDonationAccepted() {
    return statusCase_ == 2;
  }
  public IdShopItemStatusDonationAccepted getDonationAccepted() {
    if (statusCase_ == 2) {
       return (IdShopItemStatusDonationAccepted) status_;
    }
    return IdShopItemStatusDonationAccepted.getDefaultInstance();
  }
  private void setDonationAccepted(IdShopItemStatusDonationAccepted value) {
    value.getClass();
  status_ = value;
    statusCase_ = 2;
  }
  private void mergeDonationAccepted(IdShopItemStatusDonationAccepted value) {
    value.getClass();
  if (statusCase_ == 2 &&
        status_ != IdShopItemStatusDonationAccepted.getDefaultInstance()) {
      GeneratedMessageLite.Builder builder = IdShopItemStatusDonationAccepted.newBuilder((IdShopItemStatusDonationAccepted) status_);
      builder.mergeFrom(value);
      status_ = builder.buildPartial();
    } else {
      status_ = value;
    }
    statusCase_ = 2;
  }
  private void clearDonationAccepted() {
    if (statusCase_ == 2) {
      statusCase_ = 0;
      status_ = null;
    }
  }

  public static final int DONATION_SENT_FIELD_NUMBER = 3;
  public boolean hasDonationSent() {
    return statusCase_ == 3;
  }
  public IdShopItemStatusDonationSent getDonationSent() {
    if (statusCase_ == 3) {
       return (IdShopItemStatusDonationSent) status_;
    }
    return IdShopItemStatusDonationSent.getDefaultInstance();
  }
  private void setDonationSent(IdShopItemStatusDonationSent value) {
    value.getClass();
  status_ = value;
    statusCase_ = 3;
  }
  private void mergeDonationSent(IdShopItemStatusDonationSent value) {
    value.getClass();
  if (statusCase_ == 3 &&
        status_ != IdShopItemStatusDonationSent.getDefaultInstance()) {
      GeneratedMessageLite.Builder builder = IdShopItemStatusDonationSent.newBuilder((IdShopItemStatusDonationSent) status_);
      builder.mergeFrom(value);
      status_ = builder.buildPartial();
    } else {
      status_ = value;
    }
    statusCase_ = 3;
  }
  private void clearDonationSent() {
    if (statusCase_ == 3) {
      statusCase_ = 0;
      status_ = null;
    }
  }

  public static final int DONATION_RECEIVED_FIELD_NUMBER = 4;
  public boolean hasDonationReceived() {
    return statusCase_ == 4;
  }
  public IdShopItemStatusDonationReceived getDonationReceived() {
    if (statusCase_ == 4) {
       return (IdShopItemStatusDonationReceived) status_;
    }
    return IdShopItemStatusDonationReceived.getDefaultInstance();
  }
  private void setDonationReceived(IdShopItemStatusDonationReceived value) {
    value.getClass();
  status_ = value;
    statusCase_ = 4;
  }
  private void mergeDonationReceived(IdShopItemStatusDonationReceived value) {
    value.getClass();
  if (statusCase_ == 4 &&
        status_ != IdShopItemStatusDonationReceived.getDefaultInstance()) {
      GeneratedMessageLite.Builder builder = IdShopItemStatusDonationReceived.newBuilder((IdShopItemStatusDonationReceived) status_);
      builder.mergeFrom(value);
      status_ = builder.buildPartial();
    } else {
      status_ = value;
    }
    statusCase_ = 4;
  }
  private void clearDonationReceived() {
    if (statusCase_ == 4) {
      statusCase_ = 0;
      status_ = null;
    }
  }

  public static final int CLAIM_IN_PROGRESS_FIELD_NUMBER = 5;
  public boolean hasClaimInProgress() {
    return statusCase_ == 5;
  }
  public IdShopItemStatusClaimInProgress getClaimInProgress() {
    if (statusCase_ == 5) {
       return (IdShopItemStatusClaimInProgress) status_;
    }
    return IdShopItemStatusClaimInProgress.getDefaultInstance();
  }
  private void setClaimInProgress(IdShopItemStatusClaimInProgress value) {
    value.getClass();
  status_ = value;
    statusCase_ = 5;
  }
  private void mergeClaimInProgress(IdShopItemStatusClaimInProgress value) {
    value.getClass();
  if (statusCase_ == 5 &&
        status_ != IdShopItemStatusClaimInProgress.getDefaultInstance()) {
      GeneratedMessageLite.Builder builder = IdShopItemStatusClaimInProgress.newBuilder((IdShopItemStatusClaimInProgress) status_);
      builder.mergeFrom(value);
      status_ = builder.buildPartial();
    } else {
      status_ = value;
    }
    statusCase_ = 5;
  }
  private void clearClaimInProgress() {
    if (statusCase_ == 5) {
      statusCase_ = 0;
      status_ = null;
    }
  }

  public static IdShopItemStatus parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static IdShopItemStatus parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IdShopItemStatus parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static IdShopItemStatus parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IdShopItemStatus parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static IdShopItemStatus parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IdShopItemStatus parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static IdShopItemStatus parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IdShopItemStatus parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static IdShopItemStatus parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IdShopItemStatus parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static IdShopItemStatus parseFrom(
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
        return new IdShopItemStatus();
      }
      case 4: { // new builder
        return new IdShopItemStatusBuilder();
      }
      case 2: { // message info
          Object[] objects = new Object[] {
            "status_",
            "statusCase_",
            IdShopItemStatusAvailable.class,
            IdShopItemStatusDonationAccepted.class,
            IdShopItemStatusDonationSent.class,
            IdShopItemStatusDonationReceived.class,
            IdShopItemStatusClaimInProgress.class,
          };
          String info =
              "\u0000\u0005\u0001\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001<\u0000\u0002<"
              + "\u0000\u0003<\u0000\u0004<\u0000\u0005<\u0000";
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 5: { // default instance
        return DEFAULT_INSTANCE;
      }
      case 6: { // lazily created parser
        Parser<IdShopItemStatus> parser = PARSER;
        if (parser == null) {
          synchronized (IdShopItemStatus.class) {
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


  public static final IdShopItemStatus DEFAULT_INSTANCE;
  static {
    IdShopItemStatus defaultInstance = new IdShopItemStatus();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      IdShopItemStatus.class, defaultInstance);
  }

  private IdShopItemStatus() {}

  public static IdShopItemStatus getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<IdShopItemStatus> PARSER;

  public static Parser<IdShopItemStatus> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static IdShopItemStatusBuilder newBuilder() {
    return (IdShopItemStatusBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static IdShopItemStatusBuilder newBuilder(IdShopItemStatus prototype) {
    return (IdShopItemStatusBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

}
