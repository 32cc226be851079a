/*
 * Drawing-order callback for the fragment's contentList RecyclerView. On every call it rebuilds a
 * list of (child index, z value) pairs from each child's tag and sorts it with ScoreComparator. It
 * then returns the child index at the requested drawing slot. The list is rebuilt and sorted per
 * call, so one draw pass performs one sort for each child.
 */
package app.game;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import app.range.IntProgressionIterator;
import app.range.IntRange;
import kotlin.Pair;

import com.sellerex.id.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class ZOrderCallback implements RecyclerView.ChildDrawingOrderCallback {
    public final GameFragment fragment;

    // Draws the children ordered by the z-order tag stored on each child view.
    @Override
    public final int onGetChildDrawingOrder(int count, int pos) {
        // IntRange is inclusive, so 0..count-1 covers every child; with count 0 the range is
        // empty.
        IntRange indices = new IntRange(0, count - 1);
        ArrayList zValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
        Iterator iterator = indices.iterator();
        while (((IntProgressionIterator) iterator).hasNext()) {
            var pv = ((IntIterator) iterator).nextInt();
            Integer key = pv;
            var current = ((RecyclerView) this.fragment.findCachedView(R.id.contentList)).getChildAt(pv);
            Integer zValue;

            var value = current.getTag(R.id.zorder_tag_id);
            if (value instanceof Integer) {
                zValue = (Integer) value;
            } else {
                zValue = null;
            }
            // A child with no tag, or a tag that is not an Integer, counts as z value 0.
            Integer order = zValue != null ? zValue.intValue() : 0;
            zValues.add(new Pair<>(key, order));
        }

        var sorted = CollectionsKt.sortedWith(zValues, new ScoreComparator<>());
        // pos must be below count, otherwise get throws IndexOutOfBoundsException.
        var selectedPair = (Pair) sorted.get(pos);
        return ((Number) selectedPair.getFirst()).intValue();
    }

    public ZOrderCallback(GameFragment gameFragment) {
        this.fragment = gameFragment;
    }
}
