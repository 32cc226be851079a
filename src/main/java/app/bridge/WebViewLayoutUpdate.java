/*
 * Shows the web view at a given position and size. It first saves the window's current soft input
 * mode so HideWebViewTask can restore it. It also forces pan mode when visible-frame tracking is
 * on. In swipe mode it locks the orientation to portrait, hides the stage and swaps the axes.
 * Otherwise it applies the values as given. The result is kept in webView.layoutParams.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.R;
import com.sellerex.titan.TitanWebView;

/**
 * Shows the web view and applies its position and size.
 */
public final class WebViewLayoutUpdate implements Runnable {
    private final TitanWebView webView;
    private final int left;
    private final int top;
    private final int width;
    private final int height;

    public WebViewLayoutUpdate(TitanWebView webView, int left, int top, int width, int height) {
        this.webView = webView;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        Context context = webView.webView.getContext();
        // Stays 0 when the view's context is not an Activity.
        int softInputMode = 0;
        if (context instanceof Activity) {
            softInputMode = ((Activity)context).getWindow().getAttributes().softInputMode;
        }

        // This must be saved before the pan mode below is applied, or the hide step would restore
        // the changed value.
        webView.softInputMode = softInputMode;
        if (webView.trackVisibleDisplayFrameEnabled) {
            // Replace the adjust bits with SOFT_INPUT_ADJUST_PAN.
            webView.applySoftInputMode((softInputMode & -241) | 32);
        }

        // Both the view and its parent are made visible, because hiding can leave either one
        // invisible.
        webView.webView.setVisibility(0);
        ((View)webView.webView.getParent()).setVisibility(0);
        // Other layout params types get only the visibility change and no position or size.
        if (webView.webView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)webView.webView.getLayoutParams();
            // This branch needs both initFlag and swipeRightEnabled.
            if (webView.initFlag && webView.swipeRightEnabled) {
                // Portrait mode: hide the game stage and lay the view out with swapped axes.
                GameApp.getInstance().setRequestedOrientation(7);
                View stage = GameApp.getInstance().getWindow().findViewById(R.id.stage);
                if (stage != null) {
                    stage.setVisibility(4);
                }

                webView.webView.setSystemUiVisibility(5894);
                // The axes are swapped. For left 10, top 20, width 300 and height 500 this gives
                // width 500, height 300, leftMargin 20 and topMargin 10.
                params.width = height;
                params.height = width;
                params.leftMargin = top;
                params.topMargin = left;
            } else {
                params.width = width;
                params.height = height;
                params.leftMargin = left;
                params.topMargin = top;
            }

            // The same params object is stored and applied, so later changes to it affect the live
            // layout.
            webView.layoutParams = params;
            webView.webView.setLayoutParams(params);
        }
    }
}
