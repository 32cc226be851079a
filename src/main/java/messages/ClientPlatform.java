package messages;

import com.google.protobuf.Internal;

/**
 * Platform field of ClientToken. UNRECOGNIZED stands for a wire value this build does not know.
 */
public enum ClientPlatform implements Internal.EnumLite {
    PLATFORM_UNSPECIFIED(0),
    PLATFORM_ANDROID(1),
    PLATFORM_IOS(2),
    UNRECOGNIZED(-1);

    private final int value;

    ClientPlatform(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
