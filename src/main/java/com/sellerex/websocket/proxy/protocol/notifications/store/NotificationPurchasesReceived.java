package com.sellerex.websocket.proxy.protocol.notifications.store;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import proto.IdShopItemOrBuilder;
import ra.NotificationPurchasesReceivedBuilder;

public final class NotificationPurchasesReceived extends GeneratedMessageLite<NotificationPurchasesReceived, NotificationPurchasesReceivedBuilder> implements MessageLiteOrBuilder {
   public static final int PRODUCT_FIELD_NUMBER = 1;
   public static final int PRODUCT_QUANTITY_FIELD_NUMBER = 2;
   public static final int SHOP_ITEMS_FIELD_NUMBER = 3;
   public static final int TOKEN_FIELD_NUMBER = 4;
   public static final NotificationPurchasesReceived DEFAULT_INSTANCE;
   private static volatile Parser<NotificationPurchasesReceived> PARSER;
   private IdShopProduct product_;
   private int productQuantity_;
   private Internal.ProtobufList<IdShopItem> shopItems_ = GeneratedMessageLite.emptyProtobufList();
   private String token_ = "";

   private NotificationPurchasesReceived() {
   }

   private void addAllShopItems(Iterable<? extends IdShopItem> values) {
      this.ensureShopItemsIsMutable();
      AbstractMessageLite.addAll(values, this.shopItems_);
   }

   private void addShopItems(IdShopItem value) {
      value.getClass();
      this.ensureShopItemsIsMutable();
      this.shopItems_.add(value);
   }

   private void clearProduct() {
      this.product_ = null;
   }

   private void clearProductQuantity() {
      this.productQuantity_ = 0;
   }

   private void clearShopItems() {
      this.shopItems_ = GeneratedMessageLite.emptyProtobufList();
   }

   private void clearToken() {
      this.token_ = getDefaultInstance().getToken();
   }

   private void ensureShopItemsIsMutable() {
      Internal.ProtobufList<IdShopItem> tmp = this.shopItems_;
      if (!tmp.isModifiable()) {
         this.shopItems_ = GeneratedMessageLite.mutableCopy(tmp);
      }

   }

   public static NotificationPurchasesReceived getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private void mergeProduct(IdShopProduct value) {
      value.getClass();
      IdShopProduct current = this.product_;
      if (current != null && current != IdShopProduct.getDefaultInstance()) {
         GeneratedMessageLite.Builder builder = IdShopProduct.newBuilder(this.product_);
         builder.mergeFrom(value);
         this.product_ = (IdShopProduct) builder.buildPartial();
      } else {
         this.product_ = value;
      }

   }

   public static NotificationPurchasesReceivedBuilder newBuilder() {
      return (NotificationPurchasesReceivedBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static NotificationPurchasesReceived parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static NotificationPurchasesReceived parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Parser<NotificationPurchasesReceived> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void removeShopItems(int index) {
      this.ensureShopItemsIsMutable();
      this.shopItems_.remove(index);
   }

   private void setProduct(IdShopProduct value) {
      value.getClass();
      this.product_ = value;
   }

   private void setProductQuantity(int value) {
      this.productQuantity_ = value;
   }

   private void setShopItems(int index, IdShopItem value) {
      value.getClass();
      this.ensureShopItemsIsMutable();
      this.shopItems_.set(index, value);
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
         Object[] objects = new Object[]{"product_", "productQuantity_", "shopItems_", IdShopItem.class, "token_"};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\u0001\0\u0001\t\u0002\u0004\u0003\u001b\u0004\u0208", objects);
      case 3:
         return new NotificationPurchasesReceived();
      case 4:
         return new NotificationPurchasesReceivedBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         Parser<NotificationPurchasesReceived> parser = PARSER;
         if (parser == null) {
            synchronized(NotificationPurchasesReceived.class) {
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

   public IdShopProduct getProduct() {
      return this.product_ == null ? IdShopProduct.getDefaultInstance() : this.product_;
   }

   public int getProductQuantity() {
      return this.productQuantity_;
   }

   public IdShopItem getShopItems(int index) {
      return this.shopItems_.get(index);
   }

   public int getShopItemsCount() {
      return this.shopItems_.size();
   }

   public List<IdShopItem> getShopItemsList() {
      return this.shopItems_;
   }

   public IdShopItemOrBuilder getShopItemsOrBuilder(int index) {
      return this.shopItems_.get(index);
   }

   public List<? extends IdShopItemOrBuilder> getShopItemsOrBuilderList() {
      return this.shopItems_;
   }

   public String getToken() {
      return this.token_;
   }

   public ByteString getTokenBytes() {
      return ByteString.copyFromUtf8(this.token_);
   }

   public boolean hasProduct() {
      return this.product_ != null;
   }

   static {
      DEFAULT_INSTANCE = new NotificationPurchasesReceived();
      GeneratedMessageLite.registerDefaultInstance(NotificationPurchasesReceived.class, DEFAULT_INSTANCE);
   }

   public static NotificationPurchasesReceivedBuilder newBuilder(NotificationPurchasesReceived prototype) {
      return (NotificationPurchasesReceivedBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static NotificationPurchasesReceived parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static NotificationPurchasesReceived parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static NotificationPurchasesReceived parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   private void addShopItems(int index, IdShopItem value) {
      value.getClass();
      this.ensureShopItemsIsMutable();
      this.shopItems_.add(index, value);
   }

   public static NotificationPurchasesReceived parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static NotificationPurchasesReceived parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static NotificationPurchasesReceived parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static NotificationPurchasesReceived parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static NotificationPurchasesReceived parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static NotificationPurchasesReceived parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static NotificationPurchasesReceived parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }
}
