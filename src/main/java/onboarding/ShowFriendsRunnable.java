/*
 * Refreshes the invite screen's sticky header. It looks up the friends list and passes the header,
 * the select-all background, the container and the ring drawable to
 * InviteFriendsFragment.updateStickyHeader. It also passes the value i0_2.a returns for 0 and the
 * list.
 */
package onboarding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sellerex.id.R;

public final class ShowFriendsRunnable implements Runnable {
    /**
     * The views and drawable are captured at construction, so the runnable can be posted and run
     * later with the same references.
     */
    public final InviteFriendsFragment fragment;
    public final View header;
    public final View selectAllBackground;
    public final FrameLayout container;
    public final ProfileRingDrawable background;

    public ShowFriendsRunnable(InviteFriendsFragment fragment, View header, View selectAllBackground,
            FrameLayout container, ProfileRingDrawable background) {
        this.fragment = fragment;
        this.header = header;
        this.selectAllBackground = selectAllBackground;
        this.container = container;
        this.background = background;
    }

    @Override
    public final void run() {
        RecyclerView friendsList = (RecyclerView) fragment.findViewCached(R.id.friends_list);
        InviteFriendsFragment.updateStickyHeader(fragment, header, selectAllBackground, container, background,
                com.android.billingclient.api.i0_2.a(0, friendsList), 0);
    }
}
