/*
 * Focus handler for a field of EnterPhoneNumberFragment: when the field gains focus, the
 * fragment's scroll view is scrolled so the field sits above the keyboard, and when it loses
 * focus, the fragment's onCancelClicked is posted to the view's queue.
 */
package lanrorex;

import android.view.View;
import android.widget.ScrollView;

import com.sellerex.id.R;

import kotlin.jvm.internal.Intrinsics;
import app.ui.ViewUtilsKt;

public final class ScrollOnFocusListener implements View.OnFocusChangeListener {
    public final EnterPhoneNumberFragment fragment;

    public ScrollOnFocusListener(EnterPhoneNumberFragment enterPhoneNumberFragment) {
        this.fragment = enterPhoneNumberFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int i = EnterPhoneNumberFragment.DEFAULT_PAGE_ID;
        EnterPhoneNumberFragment enterPhoneNumberFragment = this.fragment;
        Intrinsics.checkNotNullParameter(enterPhoneNumberFragment, "this$0");
        if (z) {
            ScrollView scrollView = (ScrollView) enterPhoneNumberFragment.findViewByIdCached(R.id.scroll_view);
            Intrinsics.checkNotNullExpressionValue(scrollView, "scroll_view");
            Intrinsics.checkNotNullExpressionValue(view, "v");
            ViewUtilsKt.scrollIntoViewAboveKeyboard(scrollView, view);
            return;
        }
        // Posted rather than called directly, so it runs after the current focus change has
        // finished.
        view.post(() -> enterPhoneNumberFragment.onCancelClicked());
    }
}
