package androidx.appcompat.app;

import com.google.protobuf.Timestamp;

import java.util.Date;

/**
 * Conversions of protobuf time values.
 */
public final class w0_2 {

    /**
     * The moment the timestamp stands for, to the millisecond.
     */
    public static Date a(Timestamp timestamp) {
        return new Date(timestamp.getSeconds() * 1000L + timestamp.getNanos() / 1000000);
    }
}
