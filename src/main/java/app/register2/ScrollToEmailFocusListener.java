/*
 * Focus listener on the register-email screen. When a view gains focus, it scrolls that view above
 * the keyboard within the screen's scroll view; when it loses focus, it posts an
 * IconResizeRunnable with case 1 for the fragment.
 */
package app.register2;

import android.view.View;
import android.widget.ScrollView;

import com.sellerex.id.R;

import app.ui.ViewUtilsKt;

import app.notification.IconResizeRunnable;

public final class ScrollToEmailFocusListener implements View.OnFocusChangeListener {
    public final RegisterEnterEmailFragment owner;

    public ScrollToEmailFocusListener(RegisterEnterEmailFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        RegisterEnterEmailFragment owner = this.owner;
        if (hasFocus) {
            ScrollView scrollView = (ScrollView) owner.findCachedView(R.id.registerEnterEmailScrollView);
            ViewUtilsKt.scrollIntoViewAboveKeyboard(scrollView, view);
        } else {
            // IconResizeRunnable decides what case 1 does; posting only queues it to run after
            // this callback.
            view.post(new IconResizeRunnable(owner, 1));
        }
    }
}
