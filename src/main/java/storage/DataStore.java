package storage;

import androidx.activity.i_2;

import prefs.NotificationPrefs;

/**
 * The webchat's store: its settings file and its log.
 */
public final class DataStore {
    public final NotificationPrefs prefs;

    public DataStore(NotificationPrefs prefs) {
        this.prefs = prefs;
    }

    /**
     * Writes message to the support debug log under tag.
     */
    public final void log(String tag, String message) {
        i_2.a(tag, message, null);
    }
}
