package util;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.sequences.Sequence;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ListUtils {

    /**
     * Reads the sequence to its end in iteration order, so the sequence must be finite.
     */
    public static final List toList(Sequence sequence) {
        ArrayList arrayList = new ArrayList();
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return CollectionsKt.optimizeReadOnlyList(arrayList);
    }

    /**
     * A read-only copy of the elements in iteration order.
     */
    public static final <T> List<T> toList(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /**
     * The collection's size, or the default for an iterable that is not a collection.
     */
    public static final <T> int collectionSizeOrDefault(Iterable<? extends T> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    /**
     * The windows of the given size, a window starting every step elements; a shorter last
     * window is kept (so size equal to step gives chunks).
     */
    public static final <T> List<List<T>> windowed(Iterable<? extends T> iterable, int size, int step) {
        return CollectionsKt.windowed(iterable, size, step, true);
    }

    /**
     * The first element; throws NoSuchElementException for an empty list.
     */
    public static final <T> T first(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    /**
     * The first element, or null for an empty list.
     */
    public static final <T> T firstOrNull(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /**
     * The element at the index, or null when the index is outside the list.
     */
    public static final <T> T getOrNull(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /**
     * The last element; throws NoSuchElementException for an empty list.
     */
    public static final <T> T last(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    /**
     * An element picked with the given random source; throws NoSuchElementException for an
     * empty collection.
     */
    public static final <T> T random(Collection<? extends T> collection, Random random) {
        return CollectionsKt.random(collection, random);
    }

    /**
     * A new set holding the set's elements in order, then the element.
     */
    public static final <T> LinkedHashSet<T> plus(Set<? extends T> set, T element) {
        LinkedHashSet<T> result = new LinkedHashSet<T>(set);
        result.add(element);
        return result;
    }
}
