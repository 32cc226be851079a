package com.sellerex.websocket.proxy.protocol.notifications.store;

import com.google.protobuf.AbstractMessageLite;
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

import ra.NotificationDonationReceivedBuilder;

public final class NotificationDonationReceived extends GeneratedMessageLite<NotificationDonationReceived, NotificationDonationReceivedBuilder> implements MessageLiteOrBuilder {
   public static final int SHOP_ITEM_FIELD_NUMBER = 1;
   public static final int TOKEN_FIELD_NUMBER = 2;
   public static final NotificationDonationReceived DEFAULT_INSTANCE;
   private static volatile Parser<NotificationDonationReceived> PARSER;
   private IdShopItem shopItem_;
   private String token_ = "";

   private NotificationDonationReceived() {
   }

   private void clearShopItem() {
      this.shopItem_ = null;
   }

   private void clearToken() {
      this.token_ = getDefaultInstance().getToken();
   }

   public static NotificationDonationReceived getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private void mergeShopItem(IdShopItem value) {
      value.getClass();
      IdShopItem current = this.shopItem_;
      if (current != null && current != IdShopItem.getDefaultInstance()) {
         GeneratedMessageLite.Builder builder = IdShopItem.newBuilder(this.shopItem_);
         builder.mergeFrom(value);
         this.shopItem_ = (IdShopItem) builder.buildPartial();
      } else {
         this.shopItem_ = value;
      }

   }

   public static NotificationDonationReceivedBuilder newBuilder() {
      return (NotificationDonationReceivedBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static NotificationDonationReceived parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static NotificationDonationReceived parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Parser<NotificationDonationReceived> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setShopItem(IdShopItem value) {
      value.getClass();
      this.shopItem_ = value;
   }

   private void setToken(String value) {
      value.getClass();
      this.token_ = value;
   }

   private void setTokenBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.token_ = value.toStringUtf8();
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method.ordinal()) {
      case 0:
         return (byte) 1;
      case 1:
         return null;
      case 2:
         Object[] objects = new Object[]{"shopItem_", "token_"};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\t\u0002\u0208", objects);
      case 3:
         return new NotificationDonationReceived();
      case 4:
         return new NotificationDonationReceivedBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         Parser<NotificationDonationReceived> parser = PARSER;
         if (parser == null) {
            synchronized(NotificationDonationReceived.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public IdShopItem getShopItem() {
      return this.shopItem_ == null ? IdShopItem.getDefaultInstance() : this.shopItem_;
   }

   public String getToken() {
      return this.token_;
   }

   public ByteString getTokenBytes() {
      return ByteString.copyFromUtf8(this.token_);
   }

   public boolean hasShopItem() {
      return this.shopItem_ != null;
   }

   static {
      DEFAULT_INSTANCE = new NotificationDonationReceived();
      GeneratedMessageLite.registerDefaultInstance(NotificationDonationReceived.class, DEFAULT_INSTANCE);
   }

   public static NotificationDonationReceivedBuilder newBuilder(NotificationDonationReceived prototype) {
      return (NotificationDonationReceivedBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static NotificationDonationReceived parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static NotificationDonationReceived parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static NotificationDonationReceived parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static NotificationDonationReceived parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static NotificationDonationReceived parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static NotificationDonationReceived parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static NotificationDonationReceived parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static NotificationDonationReceived parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static NotificationDonationReceived parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static NotificationDonationReceived parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }
}
