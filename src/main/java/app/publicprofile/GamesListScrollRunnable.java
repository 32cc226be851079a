package app.publicprofile;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewUtilsKt;
import gb.m_2;

/**
 * Sets only the top padding. Unlike RestoreScrollRunnable, it does not save and restore the layout
 * manager state, so the list may shift.
 */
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
        m_2.e(list, "$this_apply");
        ViewUtilsKt.setPaddingTopCompat(list, this.paddingTop);
    }
}
