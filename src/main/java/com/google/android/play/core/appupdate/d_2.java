package com.google.android.play.core.appupdate;

import android.content.SharedPreferences;

/**
 * Holder of the SharedPreferences file that NotificationPrefs reads and writes; callers cast a.
 */
public final class d_2 {
    public final Object a;

    public d_2(SharedPreferences preferences) {
        this.a = preferences;
    }
}
