/*
 * Friends-screen counterpart of GamesLayoutListener. On each layout change of the watched view, it
 * sets the progress bar's top padding to that view's height and the friends list's top padding to
 * the height plus extraPadding.
 */
package app.publicprofile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sellerex.id.R;

import app.ui.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressLayoutListener implements View.OnLayoutChangeListener {
    public final PublicProfileFriendsFragment fragment;
    public final int extraPadding;

    public ProgressLayoutListener(PublicProfileFriendsFragment fragment, int extraPadding) {
        this.fragment = fragment;
        this.extraPadding = extraPadding;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int i = PublicProfileFriendsFragment.ZERO_VALUE;
        PublicProfileFriendsFragment publicProfileFriendsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(publicProfileFriendsFragment, "this$0");
        int progressBarId = R.id.progressBar;
        // Both views are looked up on every call through the fragment's cache, and a missing view
        // is skipped.
        View findViewById = publicProfileFriendsFragment.findCachedView(progressBarId);
        if (findViewById != null) {
            int height = view.getHeight();
            // Comparing first means a runnable is posted only when the padding would actually
            // change, so an unchanged height causes no extra layout.
            if (height != ViewUtilsKt.getPaddingTopCompat(findViewById)) {
                findViewById.post(new ProgressHeightRunnable(findViewById, height));
            }
        }
        int friendsListId = R.id.friendsList;
        RecyclerView recyclerView = (RecyclerView) publicProfileFriendsFragment.findCachedView(friendsListId);
        if (recyclerView != null) {
            // With a 200 px view and extraPadding 8, the list gets a top padding of 208, which
            // RestoreScrollRunnable applies while keeping the scroll position.
            int height2 = view.getHeight() + this.extraPadding;
            if (height2 != ViewUtilsKt.getPaddingTopCompat(recyclerView)) {
                recyclerView.post(new RestoreScrollRunnable(height2, recyclerView));
            }
        }
    }
}
