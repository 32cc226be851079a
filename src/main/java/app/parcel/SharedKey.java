/*
 * Api options marker whose instances all compare equal and share one hash code taken from the
 * class object alone.
 */
package app.parcel;

import com.google.android.gms.common.api.Api;

import java.util.Arrays;

public final class SharedKey implements Api.ApiOptions.Optional {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof SharedKey;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{SharedKey.class});
    }
}
