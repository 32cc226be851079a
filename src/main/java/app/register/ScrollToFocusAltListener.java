/*
 * Focus listener for the email screen. A view that gains focus is scrolled above the keyboard
 * inside registerEnterEmailScrollView. On focus loss, a PinRootRunnable of kind 1 is posted to the
 * view's queue, so it runs later rather than inside the focus change.
 */
package app.register;

import android.view.View;
import android.widget.ScrollView;

import app.register2.PinRootRunnable;
import app.ui.ViewUtilsKt;

import com.sellerex.id.R;

public final class ScrollToFocusAltListener implements View.OnFocusChangeListener {
    public final DorbeVelEmailFragment fragment;

    public ScrollToFocusAltListener(DorbeVelEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            final ScrollView scrollView = (ScrollView) this.fragment.findViewCached(R.id.registerEnterEmailScrollView);
            ViewUtilsKt.scrollIntoViewAboveKeyboard(scrollView, v);
            return;
        }
        v.post(new PinRootRunnable(this.fragment, 1));
    }
}
