/*
 * Sets a stored top padding on a RecyclerView when run, and is posted from GamesLayoutListener.
 * Unlike RestoreScrollRunnable, it does not save and restore the layout manager state around the
 * change.
 */
package app.publicprofile;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GamesListScrollRunnable implements Runnable {
    public final RecyclerView recyclerView;
    public final int paddingTop;

    public GamesListScrollRunnable(int paddingTop, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.paddingTop = paddingTop;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = PublicProfileGamesFragment.NO_POSITION;
        RecyclerView list = this.recyclerView;
        Intrinsics.checkNotNullParameter(list, "$this_apply");
        ViewUtilsKt.setPaddingTopCompat(list, this.paddingTop);
    }
}
