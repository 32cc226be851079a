/*
 * Getters read from the builder's current instance. Each setter calls copyOnWrite before it
 * writes, so a ClientToken already produced by build() is not changed by later sets on this
 * builder.
 */
package messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.ClientToken;

/**
 * Protobuf-lite builder for ClientToken, starting from its default instance. Each setter copies the
 * message on write and returns this builder.
 */
public final class ClientTokenBuilder extends GeneratedMessageLite.Builder<ClientToken, ClientTokenBuilder> implements MessageLiteOrBuilder {
    /**
     * Starting from the default instance, unset fields read as protobuf defaults: 0 for the two
     * version numbers, "" for the strings, and PLATFORM_UNSPECIFIED for the platform.
     */
    public ClientTokenBuilder() {
        super(ClientToken.DEFAULT_INSTANCE);
    }

    public int getVersion() {
        return instance.getVersion();
    }

    public ClientTokenBuilder setVersion(int value) {
        // copyOnWrite must come before the write. Otherwise the change could land in a message
        // that was already built.
        copyOnWrite();
        instance.setVersion(value);
        return this;
    }

    public int getSdkVersion() {
        return instance.getSdkVersion();
    }

    public ClientTokenBuilder setSdkVersion(int value) {
        copyOnWrite();
        instance.setSdkVersion(value);
        return this;
    }

    /**
     * Reads the current value, so it reflects every setPlatform call made so far on this builder.
     */
    public ClientPlatform getPlatform() {
        return instance.getPlatform();
    }

    public ClientTokenBuilder setPlatform(ClientPlatform value) {
        copyOnWrite();
        instance.setPlatform(value);
        return this;
    }

    public String getLanguage() {
        return instance.getLanguage();
    }

    public ClientTokenBuilder setLanguage(String value) {
        copyOnWrite();
        instance.setLanguage(value);
        return this;
    }

    public String getAccountToken() {
        return instance.getAccountToken();
    }

    /**
     * The account token and the app token are separate fields. Setting one leaves the other as it
     * was.
     */
    public ClientTokenBuilder setAccountToken(String value) {
        copyOnWrite();
        instance.setAccountToken(value);
        return this;
    }

    public String getAppToken() {
        return instance.getAppToken();
    }

    public ClientTokenBuilder setAppToken(String value) {
        copyOnWrite();
        instance.setAppToken(value);
        return this;
    }

    public String getAndroidId() {
        return instance.getAndroidId();
    }

    /**
     * Like the other setters, this returns the same builder, so calls can be chained into a single
     * expression.
     */
    public ClientTokenBuilder setAndroidId(String value) {
        copyOnWrite();
        instance.setAndroidId(value);
        return this;
    }
}
