/*
 * Hides the web view when an animation ends, but only if hideOnEnd was set at construction.
 */
package app.bridge;

import android.view.animation.Animation;

import com.sellerex.titan.TitanWebView;

/**
 * AnimationListener that hides the web view when the animation ends, if requested.
 */
public final class WebViewAnimationListener implements Animation.AnimationListener {
    private final TitanWebView webView;
    private final boolean hideOnEnd;

    public WebViewAnimationListener(TitanWebView webView, boolean hideOnEnd) {
        this.webView = webView;
        this.hideOnEnd = hideOnEnd;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // With false, the view stays as the animation left it.
        if (hideOnEnd) {
            webView.hideWebView();
        }

    }

    /**
     * No action is taken on repeat or on start.
     */
    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
