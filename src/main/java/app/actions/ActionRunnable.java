package app.actions;

import android.animation.ValueAnimator;

import com.sellerex.titan.TitanWebView$TitanWebViewClient;

import functions.a_2;

import gb.m_2;

/**
 * kind selects what run does with target: 0 starts a ValueAnimator, 1 calls a() on an a_2, and any
 * other value refreshes the web view's hasHistory.
 */
public final class ActionRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // target must match kind, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                ((ValueAnimator) target).start();
                return;
            case 1: {
                a_2 action = (a_2) target;
                m_2.e(action, "$action");
                action.a();
                return;
            }
            default:
                TitanWebView$TitanWebViewClient this_invalidateGoBackCache = (TitanWebView$TitanWebViewClient) target;
                this_invalidateGoBackCache.webView.hasHistory = this_invalidateGoBackCache.webView.webView.canGoBack();
        }
    }
}
