/*
 * Deletes the GlobalState shared preferences file and returns whether the deletion succeeded.
 */
package app.friends3;

import android.content.Context;

public final class GlobalStatePrefs {
    public static boolean clearGlobalState(Context context) {
        return context.deleteSharedPreferences("GlobalState");
    }
}
