/*
 * Receives the string result of a script run in the chat WebView and, when the fragment still has
 * a host activity, passes that result to it parsed as a boolean.
 */
package auth;

import android.webkit.ValueCallback;

import com.helpshift.activities.HSMainActivity;

import host.HostCallbacks;

public final class BackPressCallback implements ValueCallback {
    public final ActivityChooserPopupHolder chatFragment;

    public BackPressCallback(ActivityChooserPopupHolder chatFragment) {
        this.chatFragment = chatFragment;
    }

    public final void onReceiveValue(Object value) {
        String result = (String) value;
        androidx.activity.i_2.a("HSChatFragment", "Back press handle from webchat" + result, null);
        HostCallbacks host = this.chatFragment.hostActivity;
        if (host != null) {
            // Boolean.parseBoolean is true only for "true" in any letter case, so any other text,
            // null included, gives false.
            boolean handled = Boolean.parseBoolean(result);
            ((HSMainActivity)host).F(handled);
        }

    }
}
