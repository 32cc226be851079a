/*
 * On each animation frame, moves the head FrameLayout's width from a fixed start width toward the
 * activity's current head width, then requests a new layout.
 */
package app.dialogs2;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sellerex.id.R;
import com.sellerex.id.ui.MainActivity;

import app.profile.VideoMath;

public final class HeadWidthAnimatorListener implements ValueAnimator.AnimatorUpdateListener
{
    public final ValueAnimator animator;
    public final MainActivity activity;
    public final int startWidth;

    public HeadWidthAnimatorListener(final MainActivity activity, final int startWidth, final ValueAnimator animator) {
        this.activity = activity;
        this.startWidth = startWidth;
        this.animator = animator;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final MainActivity activity = this.activity;
        // The target is read every frame, so a head width that changes mid-animation is followed.
        // A null width skips the frame and leaves the layout untouched.
        final Number headWidth = activity.getHeadWidth();
        if (headWidth != null) {
            final int targetWidth = headWidth.intValue();
            final int head = R.id.head;
            final ViewGroup.LayoutParams layoutParams = ((FrameLayout) activity.findViewCached(head)).getLayoutParams();
            // The fraction comes from the stored animator, not the callback argument. For example,
            // start 200, target 400 and fraction 0.25 give 200 + 200 × 0.25 = 250.
            final float animatedFraction = this.animator.getAnimatedFraction();
            final int startWidth = this.startWidth;
            layoutParams.width = VideoMath.INSTANCE.roundToInt((targetWidth - startWidth) * animatedFraction + startWidth);
            ((FrameLayout) activity.findViewCached(head)).requestLayout();
        }
    }
}
