// Stand-in for the Play Games sign-in client, which is not served: only the members the program calls.
package com.sellerex.titan;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Tasks;

import app.bridge.SignInIntentStarter;
import crypto.keyset.GoogleSignInCallback;

/**
 * Platform game sign-in. There is no games service behind it: a quiet sign-in finds no account, an interactive one
 * opens the sign-in screen's intent (answered with request code 1100043), and sign-out forgets the account.
 */
public class GoogleServiceClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.games.SIGN_IN";

    private final GameApp app;
    public GoogleSignInAccount account;

    public GoogleServiceClient(GameApp app) {
        this.app = app;
    }

    public void signIn(boolean interactive) {
        if (interactive) {
            Tasks.forResult(new Intent(ACTION_SIGN_IN)).addOnSuccessListener(new SignInIntentStarter(app));
        } else {
            Tasks.<GoogleSignInAccount>forException(new IllegalStateException("no games service"))
                    .addOnCompleteListener(new GoogleSignInCallback(this));
        }
    }

    public void signOut() {
        account = null;
    }

    /**
     * A finished sign-in hands its account here.
     */
    public void onSignedIn(GoogleSignInAccount account) {
        this.account = account;
    }
}
