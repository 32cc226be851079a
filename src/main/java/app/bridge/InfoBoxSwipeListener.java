package app.bridge;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * Attached to the info box's swipe-dismiss behavior and keeps the showing runnable.
 */
public final class InfoBoxSwipeListener implements SwipeDismissBehavior.OnDismissListener {
    public final InfoBoxShowRunnable owner;

    public InfoBoxSwipeListener(InfoBoxShowRunnable runnable) {
        this.owner = runnable;
    }

    /**
     * A box swiped away is dismissed like a button press would.
     */
    @Override
    public final void onDismiss(View view) {
        this.owner.box.dismiss();
    }

    @Override
    public final void onDragStateChanged(int state) {
    }
}
