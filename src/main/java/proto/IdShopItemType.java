package proto;

import com.google.protobuf.Internal;

/**
 * Type field of IdShopItem. UNRECOGNIZED stands for a wire value this build does not know.
 */
public enum IdShopItemType implements Internal.EnumLite {
    UNKNOWN(0),
    SEASON_PASS(1),
    UNRECOGNIZED(-1);

    private final int value;

    IdShopItemType(int value) {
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
