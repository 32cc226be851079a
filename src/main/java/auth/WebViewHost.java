/*
 * Declares the operations a host supplies for driving a WebView flow: attaching the WebView,
 * handling and opening intents, navigation, progress and error display, the file-chooser callback,
 * and finishing or closing.
 */
package auth;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public interface WebViewHost {

    void attachWebView(WebView webView);
    
    void handleIntent(Intent intent);

    void openIntent(Intent intent);

    void finishFlow();

    void setFileChooserCallback(ValueCallback<Uri[]> filePathCallback);

    void close();

    void reload();

    void loadUrl(String url);

    void goBack();

    void showProgress();

    void hideProgress();

    void showError(String errorText);

}
