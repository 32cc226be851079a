/*
 * FriendsLayoutChangeListener posts this, so the padding change runs after the current layout pass
 * rather than during it.
 */
package onboarding;

import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewUtilsKt;

/** Changes the list's top padding while keeping its scroll state. */
public final class RestoreScrollRunnable implements Runnable {
    public final RecyclerView recyclerView;
    /**
     * The new top padding in pixels, not an adapter position.
     */
    public final int position;

    public RestoreScrollRunnable(int position, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.position = position;
    }

    @Override
    public final void run() {
        Parcelable state;
        RecyclerView.LayoutManager oldLayoutManager = recyclerView.getLayoutManager();
        if (oldLayoutManager != null) {
            // The layout manager's state is saved before the padding change and restored after it,
            // so the list keeps its scroll position. With no layout manager, state stays null and
            // nothing is restored.
            state = oldLayoutManager.onSaveInstanceState();
        } else {
            state = null;
        }
        ViewUtilsKt.setPaddingTopCompat(recyclerView, position);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.onRestoreInstanceState(state);
        }
    }
}
