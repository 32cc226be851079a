package com.sellerex.titan;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Tasks;

import app.bridge.SignInIntentStarter;
import crypto.keyset.GoogleSignInCallback;

/**
 * Platform game sign-in over the Play services sign-in client: a quiet sign-in, or the sign-in screen, whose answer
 * comes back to GameApp with request code 1100043 and is handed on here; sign-out forgets the account.
 */
public class GoogleServiceClient implements GameApp.OnActivityResultListener {
    public static final int SIGN_IN_REQUEST = 1100043;

    private final GameApp app;
    private final GoogleSignInClient signInClient;
    public GoogleSignInAccount account;

    public GoogleServiceClient(GameApp app) {
        this.app = app;
        this.signInClient = GoogleSignIn.getClient(app, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
    }

    public void signIn(boolean interactive) {
        if (interactive) {
            Tasks.forResult(signInClient.getSignInIntent()).addOnSuccessListener(new SignInIntentStarter(app));
        } else {
            signInClient.silentSignIn().addOnCompleteListener(new GoogleSignInCallback(this));
        }
    }

    public void signOut() {
        account = null;
        signInClient.signOut();
    }

    /**
     * A finished sign-in hands its account here.
     */
    public void onSignedIn(GoogleSignInAccount account) {
        this.account = account;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SIGN_IN_REQUEST) {
            GoogleSignIn.getSignedInAccountFromIntent(data).addOnCompleteListener(new GoogleSignInCallback(this));
        }
    }
}
