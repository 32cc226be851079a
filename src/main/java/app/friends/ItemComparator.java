package app.friends;

import e0.u_2;

import java.util.Comparator;

public final class ItemComparator
    implements Comparator {

    public ItemComparator() {
    }

    @Override
    public final int compare(Object a, Object b) {
        FriendRow fr1 = (FriendRow) a;
        FriendRow fr2 = (FriendRow) b;
        return u_2.b(fr1.name, fr2.name);
    }
}
