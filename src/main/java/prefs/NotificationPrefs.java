package prefs;

import android.content.SharedPreferences;

import com.google.android.play.core.appupdate.d_2;

/**
 * Support settings kept in one SharedPreferences file: the notification icon, sound and channel
 * overrides, and the webchat's local storage data.
 */
public final class NotificationPrefs {
    public final d_2 storage;

    public NotificationPrefs(d_2 storage) {
        this.storage = storage;
    }

    private SharedPreferences preferences() {
        return (SharedPreferences) storage.a;
    }

    /**
     * The stored string, or "" when none is stored.
     */
    public final String getString(String key) {
        return preferences().getString(key, "");
    }

    public final void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    /**
     * The value comes first and the key second.
     */
    public final void saveInt(int value, String key) {
        preferences().edit().putInt(key, value).apply();
    }
}
