/*
 * Focus listener for the register-email screen. When a view gains focus, it scrolls that view
 * above the keyboard inside the screen's scroll view; when it loses focus, it posts the fragment's
 * focus-lost handler through DispatchRunnable case 0.
 */
package app.register2;

import android.view.View;
import android.widget.ScrollView;

import com.sellerex.id.R;

import app.ui.ViewUtilsKt;

public final class EmailFocusScrollListener implements View.OnFocusChangeListener {
    public final RegisterEnterEmailFragment owner;

    public EmailFocusScrollListener(RegisterEnterEmailFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        RegisterEnterEmailFragment owner = this.owner;
        if (z) {
            ScrollView scrollView = (ScrollView) owner.findCachedView(R.id.registerEnterEmailScrollView);
            ViewUtilsKt.scrollIntoViewAboveKeyboard(scrollView, view);
        } else {
            // Posting queues the handler to run later on the view's message queue instead of
            // running it inside this focus callback.
            view.post(new DispatchRunnable(owner, 0));
        }
    }
}
