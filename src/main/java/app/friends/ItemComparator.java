/*
 * Orders friend rows by name with compareValues, which puts null names before any non-null name;
 * both arguments must be FriendRow.
 */
package app.friends;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ItemComparator
    implements Comparator {

    public ItemComparator() {
    }

    @Override
    public final int compare(Object a, Object b) {
        FriendRow fr1 = (FriendRow) a;
        FriendRow fr2 = (FriendRow) b;
        return ComparisonsKt.compareValues(fr1.getName(), fr2.getName());
    }
}
