// Stand-in for the Play Games library, which is not served.
package com.google.android.gms.internal.games;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.common.api.Api;

/** Base of the games clients: built from a Context or an Activity and the games options. */
public abstract class zzaf {
    public final Context context;
    public final Api.ApiOptions.HasGoogleSignInAccountOptions options;

    public zzaf(Context context, Api.ApiOptions.HasGoogleSignInAccountOptions options) {
        this.context = context;
        this.options = options;
    }

    public zzaf(Activity activity, Api.ApiOptions.HasGoogleSignInAccountOptions options) {
        this.context = activity;
        this.options = options;
    }
}
