package com.sellerex.websocket.proxy.protocol.chat;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import chat.ChatMessageBuilder;
import chat.ChatMessageKindCase;

/**
 * Protobuf type {@code ChatMessage}
 */
public final class ChatMessage extends
    GeneratedMessageLite<
        ChatMessage, ChatMessageBuilder> implements
    MessageLiteOrBuilder {
  private ChatMessage() {
  }

  // Static entry points to the private mutators below.
  public static void access$100(ChatMessage message) {
    message.clearKind();
  }
  public static void access$200(ChatMessage message, ChatMember value) {
    message.setMemberAdded(value);
  }
  public static void access$300(ChatMessage message, ChatMember value) {
    message.mergeMemberAdded(value);
  }
  public static void access$400(ChatMessage message) {
    message.clearMemberAdded();
  }
  public static void access$500(ChatMessage message, ChatNewMessage value) {
    message.setNewMessage(value);
  }
  public static void access$600(ChatMessage message, ChatNewMessage value) {
    message.mergeNewMessage(value);
  }
  public static void access$700(ChatMessage message) {
    message.clearNewMessage();
  }

  private int kindCase_ = 0;
  private Object kind_;
  public ChatMessageKindCase
      getKindCase() {
    switch (kindCase_) {
      case 0:
        return ChatMessageKindCase.KIND_NOT_SET;
      case 1:
        return ChatMessageKindCase.MEMBER_ADDED;
      case 2:
        return ChatMessageKindCase.NEW_MESSAGE;
      default:
        return null;
    }
  }

  private void clearKind() {
    kindCase_ = 0;
    kind_ = null;
  }

  public static final int MEMBER_ADDED_FIELD_NUMBER = 1;
  /**
   * <code>.ChatMember member_added = 1;</code>
   */
  public boolean hasMemberAdded() {
    return kindCase_ == 1;
  }
  /**
   * <code>.ChatMember member_added = 1;</code>
   */
  public ChatMember getMemberAdded() {
    if (kindCase_ == 1) {
       return (ChatMember) kind_;
    }
    return ChatMember.getDefaultInstance();
  }
  /**
   * <code>.ChatMember member_added = 1;</code>
   */
  private void setMemberAdded(ChatMember value) {
    value.getClass();
  kind_ = value;
    kindCase_ = 1;
  }
  /**
   * <code>.ChatMember member_added = 1;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeMemberAdded(ChatMember value) {
    value.getClass();
  if (kindCase_ == 1 &&
        kind_ != ChatMember.getDefaultInstance()) {
      kind_ = ChatMember.newBuilder((ChatMember) kind_)
          .mergeFrom(value).buildPartial();
    } else {
      kind_ = value;
    }
    kindCase_ = 1;
  }
  /**
   * <code>.ChatMember member_added = 1;</code>
   */
  private void clearMemberAdded() {
    if (kindCase_ == 1) {
      kindCase_ = 0;
      kind_ = null;
    }
  }

  public static final int NEW_MESSAGE_FIELD_NUMBER = 2;
  /**
   * <code>.ChatNewMessage new_message = 2;</code>
   */
  public boolean hasNewMessage() {
    return kindCase_ == 2;
  }
  /**
   * <code>.ChatNewMessage new_message = 2;</code>
   */
  public ChatNewMessage getNewMessage() {
    if (kindCase_ == 2) {
       return (ChatNewMessage) kind_;
    }
    return ChatNewMessage.getDefaultInstance();
  }
  /**
   * <code>.ChatNewMessage new_message = 2;</code>
   */
  private void setNewMessage(ChatNewMessage value) {
    value.getClass();
  kind_ = value;
    kindCase_ = 2;
  }
  /**
   * <code>.ChatNewMessage new_message = 2;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeNewMessage(ChatNewMessage value) {
    value.getClass();
  if (kindCase_ == 2 &&
        kind_ != ChatNewMessage.getDefaultInstance()) {
      kind_ = ChatNewMessage.newBuilder((ChatNewMessage) kind_)
          .mergeFrom(value).buildPartial();
    } else {
      kind_ = value;
    }
    kindCase_ = 2;
  }
  /**
   * <code>.ChatNewMessage new_message = 2;</code>
   */
  private void clearNewMessage() {
    if (kindCase_ == 2) {
      kindCase_ = 0;
      kind_ = null;
    }
  }

  public static ChatMessage parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ChatMessage parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ChatMessage parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ChatMessage parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ChatMessage parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ChatMessage parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ChatMessage parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ChatMessage parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ChatMessage parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ChatMessage parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ChatMessage parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ChatMessage parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ChatMessageBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static ChatMessageBuilder newBuilder(ChatMessage prototype) {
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
        return new ChatMessage();
      }
      case 4: {
        return new ChatMessageBuilder();
      }
      case 2: {
          Object[] objects = new Object[] {
            "kind_",
            "kindCase_",
            ChatMember.class,
            ChatNewMessage.class,
          };
          String info =
              "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002" +
              "<\u0000";
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser<ChatMessage> parser = PARSER;
        if (parser == null) {
          synchronized (ChatMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ChatMessage>(DEFAULT_INSTANCE);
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


  public static final ChatMessage DEFAULT_INSTANCE;
  static {
    ChatMessage defaultInstance = new ChatMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      ChatMessage.class, defaultInstance);
  }

  public static ChatMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ChatMessage> PARSER;

  public static Parser<ChatMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
