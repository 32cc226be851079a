package com.sellerex.titan;

/**
 * Codes run from -1 to 3 in declaration order.
 */
public enum NativeHTTPConnection$Status {
    UNDEFINED(-1),
    IDLE(0),
    ACTIVE(1),
    OK(2),
    FAILED(3);

    public final int code;

    NativeHTTPConnection$Status(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
