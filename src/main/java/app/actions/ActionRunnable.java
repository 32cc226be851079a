/*
 * Lets one Runnable class carry several unrelated deferred actions, with the target's expected
 * type fixed by kind.
 */
package app.actions;

import android.animation.ValueAnimator;

import com.sellerex.titan.TitanWebView.TitanWebViewClient;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind selects what run does with target: 0 starts a ValueAnimator, 1 invokes a Function0, and any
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
        // target must match the type that kind expects, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                ((ValueAnimator) target).start();
                return;
            case 1: {
                Function0 action = (Function0) target;
                // A null Function0 fails here, before invoke is reached.
                Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke();
                return;
            }
            default:
                TitanWebViewClient this_invalidateGoBackCache = (TitanWebViewClient) target;
                // Copies whether the inner web view can go back into the outer webView's
                // hasHistory, so the cached value is current as of this run.
                this_invalidateGoBackCache.webView.hasHistory = this_invalidateGoBackCache.webView.webView.canGoBack();
        }
    }
}
