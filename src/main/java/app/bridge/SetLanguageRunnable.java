/*
 * Runnable that, when SdkState is enabled, passes a message to i_2.a and posts a StringRemoveTask
 * carrying the language on SdkState's dispatcher; any exception is swallowed.
 */
package app.bridge;

import app.support.StringRemoveTask;
import core.SdkState;

public final class SetLanguageRunnable implements Runnable {
    public final String language;

    public SetLanguageRunnable(String str) {
        this.language = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            String str = this.language;
            // When the SDK is disabled, the language is dropped, not kept for later.
            if (SdkState.isEnabled()) {
                androidx.activity.i_2.a("Helpshift", "setLanguage() is called for language - " + str, null);
                SdkState sdkState = SdkState.instance;
                sdkState.dispatcher.post(new StringRemoveTask(sdkState, str));
            }
        } catch (Exception unused) {
        }
    }
}
