/*
 * A Runnable whose action is chosen by kind. Kind 0 re-lays out the HeadLoggedInFragment's avatar
 * view, kind 1 refreshes a PinEntryView, and any other kind clears a TitanWebView's content and
 * hides its web view's parent.
 */
package app.dialogs2;

import android.view.View;

import com.sellerex.id.R;
import com.sellerex.id.view.MyAvatarView;
import com.sellerex.id.view.PinEntryView;
import com.sellerex.titan.TitanWebView;

public final class ViewRefreshTask implements Runnable
{
    public final int kind;
    public final Object target;

    public ViewRefreshTask(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final HeadLoggedInFragment fragment = (HeadLoggedInFragment) this.target;
                final View view = (MyAvatarView) fragment.findCachedView(R.id.head_profile_image);
                // Layout is requested only when the cached lookup returns a view.
                if (view != null) {
                    view.requestLayout();
                }
                return;
            }
            case 1:
                ((PinEntryView) this.target).refresh();
                return;
            default: {
                final TitanWebView titanWebView = (TitanWebView) this.target;
                titanWebView.hide();
                // History and cache are cleared and the blank page is loaded before freeMemory, so
                // no earlier page stays shown.
                titanWebView.webView.clearHistory();
                titanWebView.webView.clearCache(true);
                titanWebView.webView.loadUrl("about:blank");
                // After this step the parent view is set to 8, which Android defines as View.GONE,
                // removing it from layout.
                titanWebView.webView.freeMemory();
                ((View) titanWebView.webView.getParent()).setVisibility(8);
                return;
            }
        }
    }
}
