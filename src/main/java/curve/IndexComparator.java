/*
 * Orders IndexedItem objects by ascending index; other argument types throw ClassCastException.
 */
package curve;

import java.util.Comparator;

public final class IndexComparator implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        return Integer.compare(((IndexedItem) a).index, ((IndexedItem) b).index);
    }
}
