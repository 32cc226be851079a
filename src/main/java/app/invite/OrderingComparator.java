/*
 * Comparator whose type picks the row kind: 0 casts both arguments to FriendRow and orders them
 * with InviteToPlayFragment.compareByScore, while any other value casts them to ProfileRow and
 * uses ProfileSelectorFragment.compareItemsByOrder. Passing the wrong row kind for the type throws
 * ClassCastException.
 */
package app.invite;

import accountswitcher.ProfileRow;
import accountswitcher.ProfileSelectorFragment;

import java.util.Comparator;

public final class OrderingComparator implements Comparator {
    public final int type;

    public OrderingComparator(int i) {
        this.type = i;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.type) {
            case 0:
                FriendRow friendRow = (FriendRow) a;
                FriendRow friendRow2 = (FriendRow) b;
                int compareFriendsForInviteList = InviteToPlayFragment.compareByScore(friendRow, friendRow2);
                return compareFriendsForInviteList;
            default:
                ProfileRow profileRow = (ProfileRow) a;
                ProfileRow profileRow2 = (ProfileRow) b;
                int compareItemsByOrder = ProfileSelectorFragment.compareItemsByOrder(profileRow, profileRow2);
                return compareItemsByOrder;
        }
    }
}
