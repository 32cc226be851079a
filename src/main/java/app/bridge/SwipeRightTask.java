package app.bridge;

/**
 * Runnable that forwards a right swipe to the detector's listener.
 */
public final class SwipeRightTask implements Runnable {
    private final FlingListener gesture;

    public SwipeRightTask(FlingListener gesture) {
        this.gesture = gesture;
    }

    @Override
    public final void run() {
        // The web view is read when the task runs, not when it is created.
        this.gesture.webView.onSwipeRight();
    }
}
