/*
 * compareValues puts a null display name before any non-null one. Other names use natural String
 * order, so the sort is case-sensitive.
 */
package onboarding;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/** Orders friend rows by display name. */
public final class FriendComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        FriendRow first = (FriendRow) obj;
        FriendRow second = (FriendRow) obj2;
        return ComparisonsKt.compareValues(first.getDisplayName(), second.getDisplayName());
    }
}
