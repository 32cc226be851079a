// Stand-in for the Instant Apps library, which is not served.
package u3;

import com.google.android.gms.common.api.Api;

/** Holds the instant apps API. */
public final class a_2 {
    public static final Api<Api.ApiOptions.NoOptions> a = new Api<>("InstantApps.API",
            new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
            }, new Api.ClientKey<Api.Client>());

    private a_2() {
    }
}
