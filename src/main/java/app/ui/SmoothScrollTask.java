/*
 * Measures the view and the ScrollView in window coordinates, then smooth-scrolls down by however
 * far the view's bottom passes the limit. That limit is the scroll view's bottom less the offset,
 * the bottom padding and a 4 dp margin.
 */
package app.ui;

import android.view.View;
import android.widget.ScrollView;

import app.contracts.TextDirections;

import kotlin.jvm.internal.Intrinsics;

// Scrolls so that the bottom of the view sits above the scroll view's visible bottom edge.
public final class SmoothScrollTask implements Runnable {

    public final View view;

    public final ScrollView scrollView;

    public final int bottomOffset;

    public SmoothScrollTask(View view, ScrollView scrollView, int bottomOffset) {
        this.view = view;
        this.scrollView = scrollView;
        this.bottomOffset = bottomOffset;
    }

    @Override
    public final void run() {
        View view;
        ScrollView scrollView;
        view = this.view;
        Intrinsics.checkNotNullParameter(view, "$view");
        scrollView = this.scrollView;
        Intrinsics.checkNotNullParameter(scrollView, "$this_smoothScrollTo");
        int location[] = new int[2];
        view.getLocationInWindow(location);
        int i1 = location[1];
        int i2 = view.getHeight();
        int i = this.bottomOffset;
        int location2[] = new int[2];
        scrollView.getLocationInWindow(location2);
        int j1 = location2[1];
        int j2 = scrollView.getHeight();
        int j3 = scrollView.getPaddingBottom();
        // Converts 4 dp to pixels with TextDirections.density, truncating any fraction.
        int j4 = (int)(4 * TextDirections.density);
        int k = j1 + j2;
        i1 = i1 + i2;
        // Limit is computed inline as k-i-j3-j4. Example: k 900, offset 50, padding 20 and margin
        // 8 give 822, so a view bottom at 900 scrolls by 78; at or above 822, nothing happens.
        if(i1 > k-i-j3-j4)
            scrollView.smoothScrollBy(0, i1-(k-i-j3-j4));
    }
}
