/*
 * After each layout of the observed view, keeps the friends list's top padding equal to the
 * header's bottom edge plus bottomMargin, so the list content starts below the header. The new
 * padding is applied by a posted RestoreScrollRunnable, which keeps the scroll state.
 */
package onboarding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sellerex.id.R;

import app.ui.ViewUtilsKt;

public final class FriendsLayoutChangeListener implements View.OnLayoutChangeListener {
    public final InviteFriendsFragment fragment;
    public final View header;
    public final int bottomMargin;

    public FriendsLayoutChangeListener(InviteFriendsFragment fragment, View header, int bottomMargin) {
        this.fragment = fragment;
        this.header = header;
        this.bottomMargin = bottomMargin;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        RecyclerView friendsList = (RecyclerView) this.fragment.findViewCached(R.id.friends_list);
        if (friendsList != null) {
            // E.g. a header bottom of 240 px with bottomMargin 16 gives 256. If the list's padding
            // is already 256, nothing is posted, so a repeated layout with the same geometry does
            // no work.
            int newTopPadding = this.header.getBottom() + this.bottomMargin;
            if (newTopPadding != ViewUtilsKt.getPaddingTopCompat(friendsList)) {
                friendsList.post(new RestoreScrollRunnable(newTopPadding, friendsList));
            }
        }
    }
}
