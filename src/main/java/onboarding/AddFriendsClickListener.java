/*
 * Toggles select-all on the invite-friends list. It collects the app-account ids of the fragment's
 * FriendRow items. If all of them are already in selectedNicknames, it clears the set; otherwise
 * it adds them all. Either branch records an "Onboarding Add Friends" click. The list adapter and
 * the fragment's selection state are refreshed at the end.
 */
package onboarding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sellerex.id.R;
import com.sellerex.id.SupercellId;

import analytics.AnalyticsTracker;


import app.ui.FragmentRowAdapter;
import app.ui.Comparable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class AddFriendsClickListener implements View.OnClickListener {
    public final InviteFriendsFragment fragment;

    public AddFriendsClickListener(InviteFriendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        boolean allPicked;
        Iterable iterable = this.fragment.getFriends();
        FragmentRowAdapter friendsAdapter = null;
        Collection names;
        // With a null list, names stays null, so allPicked is false and addAll receives an empty
        // list. Only the event, the refresh and the state update remain.
        if (iterable != null) {
            ArrayList<String> destination = new ArrayList<>();
            names = destination;
            for (Comparable element : (Iterable<Comparable>) iterable) {
                String str;
                // Items that are not FriendRow, or whose app account is null, are skipped, so they
                // never enter the selection.
                if ((element instanceof FriendRow)) {
                    str = ((FriendRow) element).getAppAccount();
                } else {
                    str = null;
                }
                if (str != null) {
                    destination.add(str);
                }
            }
        } else {
            names = null;
        }
        Set selectedNicknames = this.fragment.selectedNicknames;
        // True when every listed friend (or an empty list) is already selected.
        if (names != null) {
            // E.g. names [a, b] with selection {a, b, c} gives true. Selection {a} stops at b and
            // gives false. An empty names list also gives true.
            allPicked = true;
            Iterator iterator2 = names.iterator();
            while (iterator2.hasNext()) {
                if (!selectedNicknames.contains(iterator2.next())) {
                    allPicked = false;
                    break;
                }
            }
        } else {
            allPicked = false;
        }
        if (allPicked) {
            AnalyticsTracker.trackEvent(SupercellId.INSTANCE.getSharedServices$supercellId_release().getAnalytics(), "Onboarding Add Friends", "click");
            // clear removes every selected id, including ids that are not in the current list.
            selectedNicknames.clear();
        } else {
            AnalyticsTracker.trackEvent(SupercellId.INSTANCE, "Onboarding Add Friends", "click");
            selectedNicknames.addAll(names != null ? names : kotlin.collections.CollectionsKt.emptyList());
        }
        InviteFriendsFragment friendsFragment = this.fragment;
        RecyclerView recyclerView = (RecyclerView) friendsFragment.findViewCached(R.id.friends_list);
        RecyclerView.Adapter adapter;
        if (recyclerView != null) {
            adapter = recyclerView.getAdapter();
        } else {
            adapter = null;
        }
        // The adapter is notified only if the list view exists and its adapter is a
        // FriendsAdapter; the selection state is updated in any case.
        if (adapter instanceof FriendsAdapter) {
            friendsAdapter = (FriendsAdapter) adapter;
        }
        if (friendsAdapter != null) {
            friendsAdapter.notifyDataSetChanged();
        }
        friendsFragment.updateSelectionState();
    }
}
