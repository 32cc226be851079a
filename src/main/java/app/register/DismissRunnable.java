/*
 * Runnable with two jobs chosen by kind. Kind 0 pastes the clipboard into a PinEntryView. Any
 * other kind removes an ScInfoBox's layout from its CoordinatorLayout parent. The target's type
 * must match kind or the cast fails.
 */
package app.register;

import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.sellerex.id.view.PinEntryView;
import com.sellerex.titan.ScInfoBox;

public final class DismissRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((PinEntryView) this.target).pasteFromClipboard();
                return;
            default:
                ScInfoBox scInfoBox = (ScInfoBox) this.target;
                CoordinatorLayout parent = (CoordinatorLayout) scInfoBox.layout.getParent();
                // A null parent means the box is already detached, so nothing is removed.
                if (parent != null) {
                    parent.removeView(scInfoBox.layout);
                    // Once the last child is gone, the empty CoordinatorLayout is removed from its
                    // own parent too, and that parent must be a ViewGroup.
                    if (parent.getChildCount() == 0) {
                        ((ViewGroup) parent.getParent()).removeView(parent);
                    }
                }
                return;
        }
    }

    public DismissRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
