/*
 * On each global layout pass, decides whether the soft keyboard is open by comparing the visible
 * window frame with the root view's height, and tells the chat fragment only when that state
 * changes.
 */
package auth;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

/**
 * Listener to handle keyboard show/hide events.
 */
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ActivityChooserPopupHolder chatFragment;

    public KeyboardVisibilityListener(ActivityChooserPopupHolder chatFragment) {
        this.chatFragment = chatFragment;
    }

    public void onGlobalLayout() {
        ActivityChooserPopupHolder fragment = this.chatFragment;
        if (fragment.webView == null) {
            return;
        }
        Rect rect = new Rect();
        fragment.webView.getWindowVisibleDisplayFrame(rect);
        int rootHeight = fragment.webView.getRootView().getHeight();
        boolean keyboardVisible = false;
        // Height hidden below the visible frame, e.g. a root of 2000 with a frame bottom of 1200
        // gives 800, above the 300 threshold, so the keyboard counts as visible.
        double hiddenHeight = (double)(rootHeight - rect.bottom);
        double totalHeight = (double)rootHeight;
        // The keyboard counts as shown when it hides more than 15% of the root view.
        double threshold = totalHeight * 0.15D;
        if (hiddenHeight > threshold) {
            keyboardVisible = true;
        }

        // The callback fires only on a transition; the stored flag is updated afterwards so that
        // the next pass compares against this result.
        if (keyboardVisible != fragment.keyboardVisible) {
            fragment.onKeyboardVisibilityChanged(keyboardVisible);
        }

        fragment.keyboardVisible = keyboardVisible;
    }
}
