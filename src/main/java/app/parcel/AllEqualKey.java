/*
 * All instances equal each other and share one fixed hash code, so any two act as the same key.
 */
package app.parcel;

import java.util.Arrays;

public final class AllEqualKey implements com.google.android.gms.common.api.Api.ApiOptions.Optional {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof AllEqualKey;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{AllEqualKey.class});
    }
}
