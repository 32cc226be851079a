/*
 * On each animation frame, sets the panel's width by interpolating between a start width and an
 * end width fixed at construction, then requests a new layout.
 */
package app.dialogs2;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sellerex.id.R;
import com.sellerex.id.ui.MainActivity;

import app.profile.VideoMath;

public final class PanelWidthAnimatorListener implements ValueAnimator.AnimatorUpdateListener
{
    public final ValueAnimator animator;
    public final MainActivity activity;
    /**
     * Unlike the head and margin listeners, this target is fixed at construction rather than read
     * from the activity each frame.
     */
    public final int endWidth;
    public final int startWidth;

    public PanelWidthAnimatorListener(final MainActivity activity, final int startWidth, final int endWidth, final ValueAnimator animator) {
        this.activity = activity;
        this.startWidth = startWidth;
        this.endWidth = endWidth;
        this.animator = animator;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final MainActivity activity = this.activity;
        final int panel = R.id.panel;
        final ViewGroup.LayoutParams layoutParams = ((FrameLayout) activity.findViewCached(panel)).getLayoutParams();
        final float animatedFraction = this.animator.getAnimatedFraction();
        final int startWidth = this.startWidth;
        // For example, start 300, end 500 and fraction 0.3 give 300 + 200 × 0.3 = 360, rounded
        // through VideoMath.roundToInt.
        layoutParams.width = VideoMath.INSTANCE.roundToInt((this.endWidth - startWidth) * animatedFraction + startWidth);
        ((FrameLayout) activity.findViewCached(panel)).requestLayout();
    }
}
