package curve;

/**
 * An entry that {@link IndexComparator} orders by its index.
 */
public class IndexedItem {
    public final int index;

    public IndexedItem(int index) {
        this.index = index;
    }
}
