package com.sellerex.websocket.proxy.protocol.notifications.store;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import generated.NotificationDonationAcceptedBuilder;

public final class NotificationDonationAccepted
	extends GeneratedMessageLite<NotificationDonationAccepted, NotificationDonationAcceptedBuilder>
	implements MessageLiteOrBuilder {

	public static final NotificationDonationAccepted DEFAULT_INSTANCE;
	public static final int ID_FIELD_NUMBER = 1;
	private static volatile Parser<NotificationDonationAccepted> PARSER;
	private String id_ = "";

	static {
		NotificationDonationAccepted notificationDonationAccepted = new NotificationDonationAccepted();
		DEFAULT_INSTANCE = notificationDonationAccepted;
		GeneratedMessageLite.registerDefaultInstance(
			NotificationDonationAccepted.class,
			notificationDonationAccepted
		);
	}

	private NotificationDonationAccepted() {
	}

	// Accessors used by the builder, which lives in another package.
	public static void access$100(NotificationDonationAccepted accepted, String value) {
		accepted.setId(value);
	}

	public static void access$200(NotificationDonationAccepted accepted) {
		accepted.clearId();
	}

	public static void access$300(NotificationDonationAccepted accepted, ByteString value) {
		accepted.setIdBytes(value);
	}

	private void clearId() {
		this.id_ = getDefaultInstance().getId();
	}

	public static NotificationDonationAccepted getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static NotificationDonationAcceptedBuilder newBuilder() {
		return (NotificationDonationAcceptedBuilder) DEFAULT_INSTANCE.createBuilder();
	}

	public static NotificationDonationAccepted parseDelimitedFrom(InputStream inputStream)
		throws IOException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
	}

	public static NotificationDonationAccepted parseFrom(ByteBuffer byteBuffer)
		throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
	}

	public static Parser<NotificationDonationAccepted> parser() {
		return DEFAULT_INSTANCE.getParserForType();
	}

	private void setId(String value) {
		value.getClass();
		this.id_ = value;
	}

	private void setIdBytes(ByteString value) {
		AbstractMessageLite.checkByteStringIsUtf8(value);
		this.id_ = value.toStringUtf8();
	}

	@Override
	public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
		switch (methodToInvoke.ordinal()) {
			case 0:
				return (byte) 1;
			case 1:
				return null;
			case 2:
				return GeneratedMessageLite.newMessageInfo(
					DEFAULT_INSTANCE,
					"\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208",
					new Object[]{"id_"}
				);
			case 3:
				return new NotificationDonationAccepted();
			case 4:
				return new NotificationDonationAcceptedBuilder();
			case 5:
				return DEFAULT_INSTANCE;
			case 6:
				Parser<NotificationDonationAccepted> parser = PARSER;
				if (parser == null) {
					synchronized (NotificationDonationAccepted.class) {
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

	public String getId() {
		return this.id_;
	}

	public ByteString getIdBytes() {
		return ByteString.copyFromUtf8(this.id_);
	}

	public static NotificationDonationAcceptedBuilder newBuilder(
		NotificationDonationAccepted notificationDonationAccepted) {
		return (NotificationDonationAcceptedBuilder) DEFAULT_INSTANCE.createBuilder(
			notificationDonationAccepted
		);
	}

	public static NotificationDonationAccepted parseDelimitedFrom(
		InputStream inputStream,
		ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageLite.parseDelimitedFrom(
			DEFAULT_INSTANCE,
			inputStream,
			extensionRegistry
		);
	}

	public static NotificationDonationAccepted parseFrom(
		ByteBuffer byteBuffer,
		ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
	}

	public static NotificationDonationAccepted parseFrom(ByteString byteString)
		throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
	}

	public static NotificationDonationAccepted parseFrom(
		ByteString byteString,
		ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
	}

	public static NotificationDonationAccepted parseFrom(byte[] bArr)
		throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
	}

	public static NotificationDonationAccepted parseFrom(
		byte[] bArr,
		ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
	}

	public static NotificationDonationAccepted parseFrom(InputStream inputStream) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
	}

	public static NotificationDonationAccepted parseFrom(
		InputStream inputStream,
		ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
	}

	public static NotificationDonationAccepted parseFrom(CodedInputStream codedInputStream)
		throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
	}

	public static NotificationDonationAccepted parseFrom(
		CodedInputStream codedInputStream,
		ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
	}
}
