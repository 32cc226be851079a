/*
 * Undoes what WebViewLayoutUpdate applies when the web view is shown.
 */
package app.bridge;

import android.view.inputmethod.InputMethodManager;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.TitanWebView;

/**
 * Hides the web view and the keyboard and restores the system UI and soft input mode.
 */
public final class HideWebViewTask implements Runnable {
    private final TitanWebView webView;

    public HideWebViewTask(TitanWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void run() {
        // Alpha 0 together with INVISIBLE hides the view but keeps its layout space.
        this.webView.webView.setAlpha(0.0F);
        this.webView.webView.setVisibility(4);
        GameApp instance = GameApp.getInstance();
        // If no input method service is returned, the keyboard step is skipped.
        InputMethodManager imm = (InputMethodManager)instance.getSystemService("input_method");
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.webView.webView.getWindowToken(), 0);
        }

        this.webView.webView.clearFocus();
        // The system UI state is applied now and again after 2000 ms.
        instance.setSystemUiVisibility();
        instance.setSystemUiVisibilityDelayed(2000L);
        // Restores the soft input mode that WebViewLayoutUpdate saved before changing it.
        this.webView.applySoftInputMode(this.webView.softInputMode);
    }
}
