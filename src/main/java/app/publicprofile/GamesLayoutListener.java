/*
 * Keeps the games screen's progress bar and games list below a watched header view. On each layout
 * change of that view, it copies the view's height into their top padding and adds extraPadding
 * for the list.
 */
package app.publicprofile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sellerex.id.R;

import app.ui.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GamesLayoutListener implements View.OnLayoutChangeListener {
    public final PublicProfileGamesFragment fragment;
    public final int extraPadding;

    public GamesLayoutListener(PublicProfileGamesFragment fragment, int extraPadding) {
        this.fragment = fragment;
        this.extraPadding = extraPadding;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int i = PublicProfileGamesFragment.NO_POSITION;
        PublicProfileGamesFragment publicProfileGamesFragment = this.fragment;
        Intrinsics.checkNotNullParameter(publicProfileGamesFragment, "this$0");
        int progressBarId = R.id.progressBar;
        // Either view may be missing from the fragment's cache, and each one is handled only when
        // found.
        View findViewCached = publicProfileGamesFragment.findViewCached(progressBarId);
        if (findViewCached != null) {
            int height = view.getHeight();
            // Posting only on a real change avoids queuing a runnable and a relayout on every
            // layout pass.
            if (height != ViewUtilsKt.getPaddingTopCompat(findViewCached)) {
                findViewCached.post(new GamesHeightRunnable(findViewCached, height));
            }
        }
        int gamesListId = R.id.gamesList;
        RecyclerView recyclerView = (RecyclerView) publicProfileGamesFragment.findViewCached(gamesListId);
        if (recyclerView != null) {
            // For example, a 120 px header with extraPadding 16 gives the list a top padding of
            // 136, while the progress bar gets 120.
            int height2 = view.getHeight() + this.extraPadding;
            if (height2 != ViewUtilsKt.getPaddingTopCompat(recyclerView)) {
                recyclerView.post(new GamesListScrollRunnable(height2, recyclerView));
            }
        }
    }
}
