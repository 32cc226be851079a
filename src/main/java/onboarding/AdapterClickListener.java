/*
 * On click, calls showFriends on the invite fragment with null. It then builds a Deferred with
 * t0_2.C from the shared friends service's request and UnlinkedIngameFriends. That Deferred is
 * bound to the fragment's friendsHolder.
 */
package onboarding;

import android.view.View;

import androidx.core.widget.t0_2;

import com.sellerex.id.SupercellId;

import kotlinx.coroutines.Deferred;

public final class AdapterClickListener implements View.OnClickListener {
    public final FriendsAdapter adapter;

    public AdapterClickListener(FriendsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View it) {
        InviteFriendsFragment inviteFriendsFragment = (InviteFriendsFragment) this.adapter.getFragment();
        inviteFriendsFragment.showFriends(null);
        Deferred friendsRequest = t0_2.C(SupercellId.INSTANCE.getSharedServices$supercellId_release().getFriends().getFriends(), UnlinkedIngameFriends.INSTANCE);
        inviteFriendsFragment.friendsHolder.bind(friendsRequest);
    }
}
