package app.bridge;

/**
 * Attached to the info box's swipe-dismiss behavior and keeps the showing runnable.
 */
public final class InfoBoxSwipeListener {
    public final InfoBoxShowRunnable owner;

    public InfoBoxSwipeListener(InfoBoxShowRunnable runnable) {
        this.owner = runnable;
    }
}
