/*
 * Keeps the backdrop drawable's padding in step with the head FrameLayout's padding each time the
 * watched view is laid out. It reads the head's four paddings and compares them with the
 * backdrop's start, top, end and bottom padding. Only when one differs does it copy all four and
 * recompute the overlay matrix.
 */
package app.dialogs2;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.sellerex.id.R;
import com.sellerex.id.ui.MainActivity;

import app.actions.BackdropDrawable;

public final class HeadPaddingListener implements View.OnLayoutChangeListener
{
    public final MainActivity activity;

    public HeadPaddingListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLayoutChange(final View view, final int n, final int n2, final int n3, final int n4, final int n5, final int n6, final int n7, final int n8) {
        final MainActivity activity = this.activity;
        final BackdropDrawable backdrop = activity.getLayoutHelper();
        final int head = R.id.head;
        // The head view is looked up through findViewCached once per side, and all four reads
        // refer to the same view.
        final int paddingLeft = ((FrameLayout) activity.findViewCached(head)).getPaddingLeft();
        final int paddingTop = ((FrameLayout) activity.findViewCached(head)).getPaddingTop();
        final int paddingRight = ((FrameLayout) activity.findViewCached(head)).getPaddingRight();
        final int paddingBottom = ((FrameLayout) activity.findViewCached(head)).getPaddingBottom();
        // When the paddings match, the overlay update is skipped, so repeated layout passes with
        // stable padding cost only the four reads.
        if (paddingLeft != backdrop.getPaddingStart() || paddingTop != backdrop.getPaddingTop() || paddingRight != backdrop.getPaddingEnd() || paddingBottom != backdrop.getPaddingBottom()) {
            backdrop.setPaddingStart(paddingLeft);
            backdrop.setPaddingTop(paddingTop);
            backdrop.setPaddingEnd(paddingRight);
            backdrop.setPaddingBottom(paddingBottom);
            // Bounds are unchanged; the overlay is placed again so the new padding takes effect.
            final Rect bounds = backdrop.getBounds();
            backdrop.updateOverlayMatrix(bounds);
        }
    }
}
