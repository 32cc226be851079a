package app.bridge;

/**
 * Runnable that forwards a right swipe to the detector's listener.
 */
public final class SwipeRightTask implements Runnable {
    private final SwipeGestureDetector gesture;

    public SwipeRightTask(SwipeGestureDetector gesture) {
        this.gesture = gesture;
    }

    @Override
    public final void run() {
        // swipeListener is read when the task runs, not when it is created.
        this.gesture.swipeListener.onSwipeRight();
    }
}
