// Stand-in for the customer-support SDK, which is not served: only the members the program calls.
package com.helpshift.activities;

import android.app.Activity;

/**
 * The support window that the launchers and support notifications open.
 */
public class HSMainActivity extends Activity {
    /**
     * Result of the webchat page's own back-press handling; when the page did not handle it, the
     * window closes.
     */
    public void F(boolean handled) {
        if (!handled) {
            finish();
        }
    }
}
