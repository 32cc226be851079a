/*
 * On each animation frame, compares the panel's current width with the last width stored in a
 * shared Ref.IntRef, and calls MainActivity.updateHeadWidth only when the width changed.
 */
package app.dialogs2;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import com.sellerex.id.R;
import com.sellerex.id.ui.MainActivity;

import kotlin.jvm.internal.Ref;

public final class PanelWidthListener implements ValueAnimator.AnimatorUpdateListener
{
    public final MainActivity activity;
    public final Ref.IntRef widthHolder;

    public PanelWidthListener(final MainActivity activity, final Ref.IntRef widthHolder) {
        this.activity = activity;
        this.widthHolder = widthHolder;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final MainActivity activity = this.activity;
        final Ref.IntRef widthHolder = this.widthHolder;
        final int width = ((FrameLayout) activity.findViewCached(R.id.panel)).getWidth();
        if (widthHolder.element != width) {
            MainActivity.updateHeadWidth(activity);
        }
        // The holder is written after the check, so the next frame compares against this frame's
        // width.
        widthHolder.element = width;
    }
}
