package auth;

import android.webkit.WebView;

import host.HostCallbacks;

/**
 * The webchat fragment as the webchat tasks see it: its WebView, its host activity and the last
 * keyboard state that KeyboardVisibilityListener measured. The fragment itself says what a keyboard
 * change means to its page.
 */
public abstract class ActivityChooserPopupHolder {
    public WebView webView;
    public HostCallbacks hostActivity;
    public boolean keyboardVisible;

    /**
     * Called by KeyboardVisibilityListener when the keyboard is shown or hidden.
     */
    public abstract void onKeyboardVisibilityChanged(boolean visible);
}
