/*
 * Starts the intent delivered by a successful task, so that the result comes back to the GameApp
 * activity.
 */
package app.bridge;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;
import com.sellerex.titan.GameApp;

/**
 * OnSuccessListener that starts the returned intent for a result.
 */
public final class SignInIntentStarter implements OnSuccessListener {
    private final Activity activity;

    /**
     * The GameApp is kept as a plain Activity, which is all that is needed here.
     */
    public SignInIntentStarter(GameApp app) {
        this.activity = app;
    }

    @Override
    public final void onSuccess(Object result) {
        Intent intent = (Intent)result;
        // The result handler must match request code 1100043 to pick up this result.
        activity.startActivityForResult(intent, 1100043);
    }
}
