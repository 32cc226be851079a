/*
 * Handles focus like ScrollToFocusAltListener, scrolling a focused view above the keyboard in
 * registerEnterEmailScrollView. On focus loss it posts a DelayedActionRunnable of kind 1 to the
 * view's queue instead of a PinRootRunnable.
 */
package app.register;

import android.view.View;
import android.widget.ScrollView;

import app.ui.ViewUtilsKt;

import com.sellerex.id.R;

import lanrorex.DelayedActionRunnable;

public final class ScrollToFocusListener implements View.OnFocusChangeListener {
    public final DorbeVelEmailFragment fragment;

    public ScrollToFocusListener(DorbeVelEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            final ScrollView scrollView = (ScrollView) this.fragment.findViewCached(R.id.registerEnterEmailScrollView);
            ViewUtilsKt.scrollIntoViewAboveKeyboard(scrollView, v);
            return;
        }
        v.post(new DelayedActionRunnable(this.fragment, 1));
    }
}
