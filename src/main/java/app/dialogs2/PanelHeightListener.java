/*
 * On each animation frame, compares the panel's current height with the last height stored in a
 * shared Ref.IntRef, and calls MainActivity.updateHeadWidth only when the height changed.
 */
package app.dialogs2;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import com.sellerex.id.R;
import com.sellerex.id.ui.MainActivity;

import kotlin.jvm.internal.Ref;

public final class PanelHeightListener implements ValueAnimator.AnimatorUpdateListener
{
    public final MainActivity activity;
    public final Ref.IntRef heightHolder;

    public PanelHeightListener(final MainActivity activity, final Ref.IntRef heightHolder) {
        this.activity = activity;
        this.heightHolder = heightHolder;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final MainActivity activity = this.activity;
        final Ref.IntRef heightHolder = this.heightHolder;
        final int height = ((FrameLayout) activity.findViewCached(R.id.panel)).getHeight();
        if (heightHolder.element != height) {
            MainActivity.updateHeadWidth(activity);
        }
        // The holder is written after the check, so the next frame compares against this frame.
        // The first frame compares against whatever value the caller stored.
        heightHolder.element = height;
    }
}
