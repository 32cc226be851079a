/*
 * Reacts to focus changes on a field of the email entry screen. Gaining focus scrolls the field
 * into view above the keyboard. Losing focus posts the screen's back handler to run later on the
 * view's message queue.
 */
package app.account.flow;

import android.view.View;
import android.widget.ScrollView;

import com.sellerex.id.R;

import app.ui.ViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollFocusListener implements View.OnFocusChangeListener {
    public final ChangeEmailEnterFragment fragment;

    public ScrollFocusListener(ChangeEmailEnterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int defaultIndex = ChangeEmailEnterFragment.DEFAULT_INDEX;
        ChangeEmailEnterFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (hasFocus) {
            ScrollView scrollView = (ScrollView) fragment.findCachedView(R.id.scroll_view);
            Intrinsics.checkNotNullExpressionValue(scrollView, "scroll_view");
            Intrinsics.checkNotNullExpressionValue(view, "v");
            ViewUtilsKt.scrollIntoViewAboveKeyboard(scrollView, view);
        } else {
            // Posting delays onBackClicked until the current focus change has finished
            // dispatching, instead of running it inside this callback.
            view.post(() -> fragment.onBackClicked());
        }
    }
}
