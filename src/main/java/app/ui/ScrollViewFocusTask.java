/*
 * Works out in window coordinates how far the focused view's bottom passes the plain ScrollView's
 * usable bottom, and smooth-scrolls down by that amount. It does nothing when the view already
 * fits.
 */
package app.ui;

import android.view.View;
import android.widget.ScrollView;

import app.contracts.TextDirections;

import kotlin.jvm.internal.Intrinsics;

// Scrolls so that the bottom of the focused view sits above the scroll view's visible bottom edge.
public final class ScrollViewFocusTask implements Runnable {

    public final View focused;

    public final ScrollView scrollView;

    public final int bottomOffset;

    public ScrollViewFocusTask(View focused, ScrollView scrollView, int bottomOffset) {
        this.focused = focused;
        this.scrollView = scrollView;
        this.bottomOffset = bottomOffset;
    }

    @Override
    public final void run() {
        View focused;
        ScrollView scrollView;
        focused = this.focused;
        Intrinsics.checkNotNullParameter(focused, "$focused");
        scrollView = this.scrollView;
        Intrinsics.checkNotNullParameter(scrollView, "$this_scrollToFocused");
        int location[] = new int[2];
        focused.getLocationInWindow(location);
        int i1 = location[1];
        int i2 = focused.getHeight();
        int i = this.bottomOffset;
        int location2[] = new int[2];
        scrollView.getLocationInWindow(location2);
        int j1 = location2[1];
        int j2 = scrollView.getHeight();
        int j3 = scrollView.getPaddingBottom();
        // 4 dp margin, multiplied by TextDirections.density and truncated to whole pixels.
        int j4 = (int)(4 * TextDirections.density);
        int k;
        // Scroll view bottom minus offset, padding and margin. Example: 100 + 800 - 50 - 20 - 8 =
        // 822.
        k = (j1+j2) - i - j3 - j4;
        i1 = i1 + i2;
        // Scrolls only when the view's bottom is below the limit. A view ending at 900 moves 78
        // px; one ending at 822 or higher stays put.
        if(i1 > k)
            scrollView.smoothScrollBy(0, i1-k);
    }
}
