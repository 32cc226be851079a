/*
 * Reacts to nickname field focus. On gaining focus it scrolls the field above the keyboard within
 * nickname_scrollview. On losing focus it posts RefreshActivityRunnable, which calls x_2.i on the
 * hosting activity after the focus change has been handled.
 */
package onboarding;

import android.view.View;
import android.widget.ScrollView;

import com.sellerex.id.R;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ViewUtilsKt;

public final class NicknameFocusListener implements View.OnFocusChangeListener {
    public final NicknameFragment fragment;

    public NicknameFocusListener(NicknameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            ScrollView scrollView = (ScrollView) this.fragment.findViewCached(R.id.nickname_scrollview);
            if (scrollView != null) {
                Intrinsics.checkNotNullExpressionValue(v, "v");
                ViewUtilsKt.scrollIntoViewAboveKeyboard(scrollView, v);
            }
        } else {
            v.post(new RefreshActivityRunnable(this.fragment));
        }
    }
}
