/*
 * Callback interface through which UI code reports navigation, WebView, retry and incoming-intent
 * events to its implementer.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.webkit.WebView;

public interface ActivityCallbacks {
    void onClose();
    void onBack();
    void onUrl(String url);
    void attachWebView(WebView webView);
    void onDismiss();
    void onRetry();
    void onCancel();
    void onRefresh();
    void handleIntent(Intent intent);
}
