/*
 * Deletes the ClientState shared preferences file and returns whether the deletion succeeded.
 */
package app.friends3;

import android.content.Context;

public final class ClientStatePrefs {
    public static boolean clearClientState(Context context) {
        return context.deleteSharedPreferences("ClientState");
    }
}
