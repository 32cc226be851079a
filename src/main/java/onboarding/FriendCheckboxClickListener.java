/*
 * Handles a tap on a friend row. It toggles the row's select_friend checkbox and reads the new
 * checked state. It then adds or removes that friend's app-account id in the invite fragment's
 * selectedNicknames and refreshes the selection state.
 */
package onboarding;

import android.view.View;

import com.sellerex.id.R;
import com.sellerex.id.SupercellId;
import com.sellerex.id.view.Checkbox;

import analytics.AnalyticsTracker;

import app.ui.Comparable;

import java.util.Set;

public final class FriendCheckboxClickListener implements View.OnClickListener {
    public final View containerView;
    public final FriendsAdapter adapter;
    public final Comparable item;

    public FriendCheckboxClickListener(View containerView, FriendsAdapter adapter, Comparable item) {
        this.containerView = containerView;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        int selectFriend = R.id.select_friend;
        ((Checkbox) containerView.findViewById(selectFriend)).toggle();
        InviteFriendsFragment inviteFriendsFragment = (InviteFriendsFragment) this.adapter.getFragment();
        // item is cast to FriendRow without a check, so this listener must only be attached to
        // friend rows.
        String realId = ((FriendRow) item).getAppAccount();
        // The state is read after toggle, so it is the new value: a box that was unchecked now
        // reads true and the id is added.
        boolean checked = ((Checkbox) containerView.findViewById(selectFriend)).isChecked();
        inviteFriendsFragment.getClass();
        AnalyticsTracker.trackEvent(SupercellId.INSTANCE, "Onboarding Add Friends", "click");
        Set selectedNicknames = inviteFriendsFragment.selectedNicknames;
        // selectedNicknames is a Set, so adding an id twice or removing an absent one changes
        // nothing.
        if (checked) {
            selectedNicknames.add(realId);
        } else {
            selectedNicknames.remove(realId);
        }
        inviteFriendsFragment.updateSelectionState();
    }
}
