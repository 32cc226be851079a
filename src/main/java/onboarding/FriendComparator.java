package onboarding;

import java.util.Comparator;

import e0.u_2;

/** Orders friend rows by display name. */
public final class FriendComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        FriendRow first = (FriendRow) obj;
        FriendRow second = (FriendRow) obj2;
        // The casts are unchecked, so comparing anything that is not a FriendRow throws
        // ClassCastException.
        return u_2.b(first.displayName, second.displayName);
    }
}
