package com.sellerex.websocket.proxy.protocol.notifications.store;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;

import generated.DescriptionMapEntry;
import generated.IdShopProductBuilder;
import generated.TitleMapEntry;

public final class IdShopProduct
	extends GeneratedMessageLite<IdShopProduct, IdShopProductBuilder>
	implements MessageLiteOrBuilder {

	public static final int APPLICATION_FIELD_NUMBER = 1;
	public static final int BACKGROUND_IMAGE_URL_FIELD_NUMBER = 5;
	public static final IdShopProduct DEFAULT_INSTANCE;
	public static final int DESCRIPTION_FIELD_NUMBER = 3;
	public static final int IMAGE_URL_FIELD_NUMBER = 4;
	public static final int LOGO_IMAGE_URL_FIELD_NUMBER = 6;
	private static volatile Parser<IdShopProduct> PARSER = null;
	public static final int TITLE_FIELD_NUMBER = 2;

	private String application_;
	private String backgroundImageUrl_;
	private MapFieldLite<String, String> description_;
	private String imageUrl_;
	private String logoImageUrl_;
	private MapFieldLite<String, String> title_;

	static {
		IdShopProduct defaultInstance = new IdShopProduct();
		DEFAULT_INSTANCE = defaultInstance;
		GeneratedMessageLite.registerDefaultInstance(IdShopProduct.class, defaultInstance);
	}

	private IdShopProduct() {
		this.title_ = MapFieldLite.emptyMapField();
		this.description_ = this.title_;
		this.application_ = "";
		this.imageUrl_ = "";
		this.backgroundImageUrl_ = "";
		this.logoImageUrl_ = "";
	}

	// Accessors used by the builder, which lives in another package.
	public static void access$100(IdShopProduct product, String value) {
		product.setApplication(value);
	}

	public static void access$1000(IdShopProduct product) {
		product.clearBackgroundImageUrl();
	}

	public static void access$1100(IdShopProduct product, ByteString value) {
		product.setBackgroundImageUrlBytes(value);
	}

	public static void access$1200(IdShopProduct product, String value) {
		product.setLogoImageUrl(value);
	}

	public static void access$1300(IdShopProduct product) {
		product.clearLogoImageUrl();
	}

	public static void access$1400(IdShopProduct product, ByteString value) {
		product.setLogoImageUrlBytes(value);
	}

	public static void access$200(IdShopProduct product) {
		product.clearApplication();
	}

	public static void access$300(IdShopProduct product, ByteString value) {
		product.setApplicationBytes(value);
	}

	public static Map access$400(IdShopProduct product) {
		return product.getMutableTitleMap();
	}

	public static Map access$500(IdShopProduct product) {
		return product.getMutableDescriptionMap();
	}

	public static void access$600(IdShopProduct product, String value) {
		product.setImageUrl(value);
	}

	public static void access$700(IdShopProduct product) {
		product.clearImageUrl();
	}

	public static void access$800(IdShopProduct product, ByteString value) {
		product.setImageUrlBytes(value);
	}

	public static void access$900(IdShopProduct product, String value) {
		product.setBackgroundImageUrl(value);
	}

	private void clearApplication() {
		this.application_ = getDefaultInstance().getApplication();
	}

	private void clearBackgroundImageUrl() {
		this.backgroundImageUrl_ = getDefaultInstance().getBackgroundImageUrl();
	}

	private void clearImageUrl() {
		this.imageUrl_ = getDefaultInstance().getImageUrl();
	}

	private void clearLogoImageUrl() {
		this.logoImageUrl_ = getDefaultInstance().getLogoImageUrl();
	}

	public static IdShopProduct getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	private Map<String, String> getMutableDescriptionMap() {
		return internalGetMutableDescription();
	}

	private Map<String, String> getMutableTitleMap() {
		return internalGetMutableTitle();
	}

	private MapFieldLite<String, String> internalGetDescription() {
		return this.description_;
	}

	private MapFieldLite<String, String> internalGetMutableDescription() {
		if (!this.description_.isMutable()) {
			this.description_ = this.description_.mutableCopy();
		}
		return this.description_;
	}

	private MapFieldLite<String, String> internalGetMutableTitle() {
		if (!this.title_.isMutable()) {
			this.title_ = this.title_.mutableCopy();
		}
		return this.title_;
	}

	private MapFieldLite<String, String> internalGetTitle() {
		return this.title_;
	}

	public static IdShopProductBuilder newBuilder() {
		return (IdShopProductBuilder) DEFAULT_INSTANCE.createBuilder();
	}

	public static IdShopProduct parseDelimitedFrom(InputStream inputStream) throws IOException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
	}

	public static IdShopProduct parseFrom(ByteBuffer byteBuffer)
		throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
	}

	public static Parser<IdShopProduct> parser() {
		return DEFAULT_INSTANCE.getParserForType();
	}

	private void setApplication(String value) {
		value.getClass();
		this.application_ = value;
	}

	private void setApplicationBytes(ByteString value) {
		AbstractMessageLite.checkByteStringIsUtf8(value);
		this.application_ = value.toStringUtf8();
	}

	private void setBackgroundImageUrl(String value) {
		value.getClass();
		this.backgroundImageUrl_ = value;
	}

	private void setBackgroundImageUrlBytes(ByteString value) {
		AbstractMessageLite.checkByteStringIsUtf8(value);
		this.backgroundImageUrl_ = value.toStringUtf8();
	}

	private void setImageUrl(String value) {
		value.getClass();
		this.imageUrl_ = value;
	}

	private void setImageUrlBytes(ByteString value) {
		AbstractMessageLite.checkByteStringIsUtf8(value);
		this.imageUrl_ = value.toStringUtf8();
	}

	private void setLogoImageUrl(String value) {
		value.getClass();
		this.logoImageUrl_ = value;
	}

	private void setLogoImageUrlBytes(ByteString value) {
		AbstractMessageLite.checkByteStringIsUtf8(value);
		this.logoImageUrl_ = value.toStringUtf8();
	}

	public boolean containsDescription(String str) {
		str.getClass();
		return internalGetDescription().containsKey(str);
	}

	public boolean containsTitle(String str) {
		str.getClass();
		return internalGetTitle().containsKey(str);
	}

	@Override
	public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
		switch (methodToInvoke.ordinal()) {
			case 0:
				return (byte) 1;
			case 1:
				return null;
			case 2:
				Object[] objects = new Object[]{
					"application_", "title_", TitleMapEntry.DEFAULT_ENTRY, "description_",
					DescriptionMapEntry.DEFAULT_ENTRY, "imageUrl_", "backgroundImageUrl_",
					"logoImageUrl_"
				};
				return GeneratedMessageLite.newMessageInfo(
					DEFAULT_INSTANCE,
					"\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0002\u0000\u0000\u0001\u0208\u00022\u00032\u0004\u0208\u0005\u0208\u0006\u0208",
					objects
				);
			case 3:
				return new IdShopProduct();
			case 4:
				return new IdShopProductBuilder();
			case 5:
				return DEFAULT_INSTANCE;
			case 6:
				Parser<IdShopProduct> parser = PARSER;
				if (parser == null) {
					synchronized (IdShopProduct.class) {
						parser = PARSER;
						if (parser == null) {
							parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}
				return parser;
			default:
				throw new UnsupportedOperationException();
		}
	}

	public String getApplication() {
		return this.application_;
	}

	public ByteString getApplicationBytes() {
		return ByteString.copyFromUtf8(this.application_);
	}

	public String getBackgroundImageUrl() {
		return this.backgroundImageUrl_;
	}

	public ByteString getBackgroundImageUrlBytes() {
		return ByteString.copyFromUtf8(this.backgroundImageUrl_);
	}

	@Deprecated
	public Map<String, String> getDescription() {
		return getDescriptionMap();
	}

	public int getDescriptionCount() {
		return internalGetDescription().size();
	}

	public Map<String, String> getDescriptionMap() {
		return Collections.unmodifiableMap(internalGetDescription());
	}

	public String getDescriptionOrDefault(String str, String str2) {
		str.getClass();
		MapFieldLite<String, String> map = internalGetDescription();
		return map.containsKey(str) ? map.get(str) : str2;
	}

	public String getDescriptionOrThrow(String str) {
		str.getClass();
		MapFieldLite<String, String> map = internalGetDescription();
		if (map.containsKey(str)) {
			return map.get(str);
		}
		throw new IllegalArgumentException();
	}

	public String getImageUrl() {
		return this.imageUrl_;
	}

	public ByteString getImageUrlBytes() {
		return ByteString.copyFromUtf8(this.imageUrl_);
	}

	public String getLogoImageUrl() {
		return this.logoImageUrl_;
	}

	public ByteString getLogoImageUrlBytes() {
		return ByteString.copyFromUtf8(this.logoImageUrl_);
	}

	@Deprecated
	public Map<String, String> getTitle() {
		return getTitleMap();
	}

	public int getTitleCount() {
		return internalGetTitle().size();
	}

	public Map<String, String> getTitleMap() {
		return Collections.unmodifiableMap(internalGetTitle());
	}

	public String getTitleOrDefault(String str, String str2) {
		str.getClass();
		MapFieldLite<String, String> map = internalGetTitle();
		return map.containsKey(str) ? map.get(str) : str2;
	}

	public String getTitleOrThrow(String str) {
		str.getClass();
		MapFieldLite<String, String> map = internalGetTitle();
		if (map.containsKey(str)) {
			return map.get(str);
		}
		throw new IllegalArgumentException();
	}

	public static IdShopProductBuilder newBuilder(IdShopProduct idShopProduct) {
		return (IdShopProductBuilder) DEFAULT_INSTANCE.createBuilder(idShopProduct);
	}

	public static IdShopProduct parseDelimitedFrom(
		InputStream inputStream,
		ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageLite.parseDelimitedFrom(
			DEFAULT_INSTANCE,
			inputStream,
			extensionRegistry
		);
	}

	public static IdShopProduct parseFrom(
		ByteBuffer byteBuffer,
		ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
	}

	public static IdShopProduct parseFrom(ByteString byteString)
		throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
	}

	public static IdShopProduct parseFrom(
		ByteString byteString,
		ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
	}

	public static IdShopProduct parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
	}

	public static IdShopProduct parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
	}

	public static IdShopProduct parseFrom(InputStream inputStream) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
	}

	public static IdShopProduct parseFrom(
		InputStream inputStream,
		ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
	}

	public static IdShopProduct parseFrom(CodedInputStream codedInputStream)
		throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
	}

	public static IdShopProduct parseFrom(
		CodedInputStream codedInputStream,
		ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageLite.parseFrom(
			DEFAULT_INSTANCE,
			codedInputStream,
			extensionRegistry
		);
	}
}
