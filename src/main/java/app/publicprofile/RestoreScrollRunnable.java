/*
 * Sets a stored top padding on a RecyclerView when run, and is posted from ProgressLayoutListener.
 * Afterwards it returns the layout manager to the state saved just before the change.
 */
package app.publicprofile;

import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RestoreScrollRunnable implements Runnable {
    public final RecyclerView recyclerView;
    public final int paddingTop;

    public RestoreScrollRunnable(int paddingTop, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.paddingTop = paddingTop;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = PublicProfileFriendsFragment.ZERO_VALUE;
        RecyclerView list = this.recyclerView;
        Intrinsics.checkNotNullParameter(list, "$this_apply");
        // Keep the scroll position across the padding change.
        RecyclerView.LayoutManager layoutManager = list.getLayoutManager();
        Parcelable parcelable = null;
        // If the list has no layout manager at this point, the saved state stays null.
        if (layoutManager != null) {
            parcelable = layoutManager.onSaveInstanceState();
        }
        ViewUtilsKt.setPaddingTopCompat(list, this.paddingTop);
        RecyclerView.LayoutManager layoutManager2 = list.getLayoutManager();
        // If there is no layout manager after the change, the method returns and nothing is
        // restored.
        if (layoutManager2 == null) {
            return;
        }
        layoutManager2.onRestoreInstanceState(parcelable);
    }
}
