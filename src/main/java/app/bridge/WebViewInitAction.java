package app.bridge;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.TitanWebView;

/**
 * Builds the web view's containers over the game: one for the page and one for full-screen video,
 * then the chrome client and the web view itself.
 */
public final class WebViewInitAction implements Runnable {
    private final TitanWebView webView;
    private final GameApp app;
    private final TitanWebView owner;
    private final boolean scrollBarsEnabled;

    public WebViewInitAction(TitanWebView webView, GameApp app, TitanWebView owner, boolean scrollBarsEnabled) {
        this.webView = webView;
        this.app = app;
        this.owner = owner;
        this.scrollBarsEnabled = scrollBarsEnabled;
    }

    @Override
    public final void run() {
        TitanWebView titanWebView = this.webView;
        titanWebView.container = new FrameLayout(app);
        app.addContentView(titanWebView.container, new ViewGroup.LayoutParams(-1, -1));
        // The video container stays GONE until a page shows a custom view.
        titanWebView.mCustomViewContainer = new FrameLayout(app);
        titanWebView.mCustomViewContainer.setVisibility(8);
        app.addContentView(titanWebView.mCustomViewContainer, new ViewGroup.LayoutParams(-1, -1));
        titanWebView.mChromeClient = new TitanWebView.TitanWebChromeClient(titanWebView, owner);
        titanWebView.createWebView();
        if (titanWebView.webView != null) {
            titanWebView.webView.setVerticalScrollBarEnabled(scrollBarsEnabled);
            titanWebView.webView.setHorizontalScrollBarEnabled(scrollBarsEnabled);
        }
    }
}
