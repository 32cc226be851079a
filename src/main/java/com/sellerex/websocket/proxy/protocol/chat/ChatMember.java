package com.sellerex.websocket.proxy.protocol.chat;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.sellerex.websocket.proxy.protocol.common.IdImage;
import com.sellerex.websocket.proxy.protocol.common.IdSocialAccount;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import chat.ChatMemberBuilder;

public final class ChatMember extends
    GeneratedMessageLite<ChatMember, ChatMemberBuilder> implements
    MessageLiteOrBuilder {
  private ChatMember() {
    feedId_ = "";
    memberId_ = "";
    name_ = "";
  }

  // Static entry points to the private mutators below.
  public static void access$100(ChatMember member, String value) {
    member.setFeedId(value);
  }
  public static void access$1000(ChatMember member, String value) {
    member.setName(value);
  }
  public static void access$1100(ChatMember member) {
    member.clearName();
  }
  public static void access$1200(ChatMember member, ByteString value) {
    member.setNameBytes(value);
  }
  public static void access$1300(ChatMember member, IdImage value) {
    member.setImage(value);
  }
  public static void access$1400(ChatMember member, IdImage value) {
    member.mergeImage(value);
  }
  public static void access$1500(ChatMember member) {
    member.clearImage();
  }
  public static void access$200(ChatMember member) {
    member.clearFeedId();
  }
  public static void access$300(ChatMember member, ByteString value) {
    member.setFeedIdBytes(value);
  }
  public static void access$400(ChatMember member, String value) {
    member.setMemberId(value);
  }
  public static void access$500(ChatMember member) {
    member.clearMemberId();
  }
  public static void access$600(ChatMember member, ByteString value) {
    member.setMemberIdBytes(value);
  }
  public static void access$700(ChatMember member, IdSocialAccount value) {
    member.setAccount(value);
  }
  public static void access$800(ChatMember member, IdSocialAccount value) {
    member.mergeAccount(value);
  }
  public static void access$900(ChatMember member) {
    member.clearAccount();
  }

  public static final int FEEDID_FIELD_NUMBER = 1;
  private String feedId_;
  /**
   * <code>string feedId = 1;</code>
   */
  public String getFeedId() {
    return feedId_;
  }
  /**
   * <code>string feedId = 1;</code>
   */
  public ByteString
      getFeedIdBytes() {
    return ByteString.copyFromUtf8(feedId_);
  }
  /**
   * <code>string feedId = 1;</code>
   * @param value The feedId to set.
   */
  private void setFeedId(
      String value) {
    value.getClass();

    feedId_ = value;
  }
  /**
   * <code>string feedId = 1;</code>
   */
  private void clearFeedId() {

    feedId_ = getDefaultInstance().getFeedId();
  }
  /**
   * <code>string feedId = 1;</code>
   * @param value The bytes for feedId to set.
   */
  private void setFeedIdBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    feedId_ = value.toStringUtf8();
  }

  public static final int MEMBERID_FIELD_NUMBER = 2;
  private String memberId_;
  /**
   * <code>string memberId = 2;</code>
   */
  public String getMemberId() {
    return memberId_;
  }
  /**
   * <code>string memberId = 2;</code>
   */
  public ByteString
      getMemberIdBytes() {
    return ByteString.copyFromUtf8(memberId_);
  }
  /**
   * <code>string memberId = 2;</code>
   * @param value The memberId to set.
   */
  private void setMemberId(
      String value) {
    value.getClass();

    memberId_ = value;
  }
  /**
   * <code>string memberId = 2;</code>
   */
  private void clearMemberId() {

    memberId_ = getDefaultInstance().getMemberId();
  }
  /**
   * <code>string memberId = 2;</code>
   * @param value The bytes for memberId to set.
   */
  private void setMemberIdBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    memberId_ = value.toStringUtf8();
  }

  public static final int ACCOUNT_FIELD_NUMBER = 3;
  private IdSocialAccount account_;
  /**
   * <code>.IdSocialAccount account = 3;</code>
   */
  public boolean hasAccount() {
    return account_ != null;
  }
  /**
   * <code>.IdSocialAccount account = 3;</code>
   */
  public IdSocialAccount getAccount() {
    return account_ == null ? IdSocialAccount.getDefaultInstance() : account_;
  }
  /**
   * <code>.IdSocialAccount account = 3;</code>
   */
  private void setAccount(IdSocialAccount value) {
    value.getClass();
  account_ = value;
    }
  /**
   * <code>.IdSocialAccount account = 3;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeAccount(IdSocialAccount value) {
    value.getClass();
  if (account_ != null &&
        account_ != IdSocialAccount.getDefaultInstance()) {
      account_ = (IdSocialAccount)
        IdSocialAccount.newBuilder(account_).mergeFrom(value).buildPartial();
    } else {
      account_ = value;
    }

  }
  /**
   * <code>.IdSocialAccount account = 3;</code>
   */
  private void clearAccount() {  account_ = null;

  }

  public static final int NAME_FIELD_NUMBER = 4;
  private String name_;
  /**
   * <code>string name = 4;</code>
   */
  public String getName() {
    return name_;
  }
  /**
   * <code>string name = 4;</code>
   */
  public ByteString
      getNameBytes() {
    return ByteString.copyFromUtf8(name_);
  }
  /**
   * <code>string name = 4;</code>
   * @param value The name to set.
   */
  private void setName(
      String value) {
    value.getClass();

    name_ = value;
  }
  /**
   * <code>string name = 4;</code>
   */
  private void clearName() {

    name_ = getDefaultInstance().getName();
  }
  /**
   * <code>string name = 4;</code>
   * @param value The bytes for name to set.
   */
  private void setNameBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    name_ = value.toStringUtf8();
  }

  public static final int IMAGE_FIELD_NUMBER = 5;
  private IdImage image_;
  /**
   * <code>.IdImage image = 5;</code>
   */
  public boolean hasImage() {
    return image_ != null;
  }
  /**
   * <code>.IdImage image = 5;</code>
   */
  public IdImage getImage() {
    return image_ == null ? IdImage.getDefaultInstance() : image_;
  }
  /**
   * <code>.IdImage image = 5;</code>
   */
  private void setImage(IdImage value) {
    value.getClass();
  image_ = value;
    }
  /**
   * <code>.IdImage image = 5;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeImage(IdImage value) {
    value.getClass();
  if (image_ != null &&
        image_ != IdImage.getDefaultInstance()) {
      image_ = (IdImage)
        IdImage.newBuilder(image_).mergeFrom(value).buildPartial();
    } else {
      image_ = value;
    }

  }
  /**
   * <code>.IdImage image = 5;</code>
   */
  private void clearImage() {  image_ = null;

  }

  public static ChatMember parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ChatMember parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ChatMember parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ChatMember parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ChatMember parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ChatMember parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ChatMember parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ChatMember parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ChatMember parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ChatMember parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ChatMember parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ChatMember parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ChatMemberBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static ChatMemberBuilder newBuilder(ChatMember prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  // Dispatches on the ordinal of the requested operation.
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 3: {
        return new ChatMember();
      }
      case 4: {
        return new ChatMemberBuilder();
      }
      case 2: {
          Object[] objects = new Object[] {
            "feedId_",
            "memberId_",
            "account_",
            "name_",
            "image_",
          };
          String info =
              "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002" +
              "\u0208\u0003\t\u0004\u0208\u0005\t";
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser<ChatMember> parser = PARSER;
        if (parser == null) {
          synchronized (ChatMember.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ChatMember>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  public static final ChatMember DEFAULT_INSTANCE;
  static {
    ChatMember defaultInstance = new ChatMember();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      ChatMember.class, defaultInstance);
  }

  public static ChatMember getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ChatMember> PARSER;

  public static Parser<ChatMember> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
