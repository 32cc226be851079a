// Stand-in for the Play Games sign-in client, which is not served: only the members the program calls.
package com.sellerex.titan;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Platform game sign-in. Without the games service nobody gets signed in, so both calls do nothing.
 */
public class GoogleServiceClient {
    public void signIn(boolean interactive) {
    }

    public void signOut() {
    }

    /**
     * A finished sign-in hands its account here; with no games service behind it, nothing follows.
     */
    public void onSignedIn(GoogleSignInAccount account) {
    }
}
