/*
 * Runs a script in the chat fragment's WebView and hands the script's result to the callback; the
 * constructor accepts only a BackPressCallback, though the field is typed as any ValueCallback.
 */
package auth;

import android.webkit.ValueCallback;
import android.webkit.WebView;

public final class EvaluateJavascriptTask implements Runnable {
    public final ActivityChooserPopupHolder chatFragment;
    public final String script;
    public final ValueCallback callback;

    public EvaluateJavascriptTask(ActivityChooserPopupHolder chatFragment, String script, BackPressCallback callback) {
        this.chatFragment = chatFragment;
        this.script = script;
        this.callback = callback;
    }

    public void run() {
        WebView webView = this.chatFragment.webView;
        // With no WebView the script is not run and the callback is never invoked.
        if (webView == null) {
            return;
        }

        webView.evaluateJavascript(this.script, this.callback);
    }

}
