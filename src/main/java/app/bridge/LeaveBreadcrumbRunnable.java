/*
 * Runnable that, when SdkState is enabled, passes a message to i_2.a and, unless x_2.k returns
 * true for the action, posts a StringForwardTask carrying it on SdkState's dispatcher.
 */
package app.bridge;

import app.support.StringForwardTask;
import core.SdkState;

public final class LeaveBreadcrumbRunnable implements Runnable {
    public final String action;

    public LeaveBreadcrumbRunnable(String str) {
        this.action = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any exception is swallowed, so a failure here never reaches the thread running this
        // task.
        try {
            String str = this.action;
            if (SdkState.isEnabled()) {
                androidx.activity.i_2.a("Helpshift", "leaveBreadCrumb() is called with action " + str, null);
                if (!androidx.recyclerview.widget.x_2.k(str)) {
                    SdkState sdkState = SdkState.instance;
                    sdkState.dispatcher.post(new StringForwardTask(sdkState, str));
                }
            }
        } catch (Exception unused) {
        }
    }
}
