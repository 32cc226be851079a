/*
 * Drives the alpha of an AnimatedTransitionFragment's views from animation progress. It passes a
 * value clamped into 0 to 1, together with the stored reverse flag, to setAlphaForViews.
 */
package app.dialogs2;

import android.animation.ValueAnimator;

import math.Lerp;

public final class PanelFractionAnimatorListener implements ValueAnimator.AnimatorUpdateListener
{
    public final ValueAnimator animator;
    public final AnimatedTransitionFragment owner;
    public final boolean reverse;
    public final float start;

    public PanelFractionAnimatorListener(final AnimatedTransitionFragment owner, final float start, final ValueAnimator animator, final boolean reverse) {
        this.owner = owner;
        this.start = start;
        this.animator = animator;
        this.reverse = reverse;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final AnimatedTransitionFragment owner = this.owner;
        // The animated fraction, from 0 to 1, is doubled to a range of 0 to 2 before it is given
        // to Lerp.lerp with the stored start.
        final float fraction = this.animator.getAnimatedFraction() * 2.0F;
        float progress = 0.0F;
        final float start = this.start;
        final float value = Lerp.lerp(0.0F, start, fraction, start);
        // Clamp to [0, 1]
        if (Float.compare(value, 0.0F) >= 0) {
            progress = 1.0F;
            if (Float.compare(value, 1.0F) <= 0) {
                progress = value;
            }
        }
        // The reverse flag is passed through unchanged with the clamped value.
        owner.setAlphaForViews(progress, this.reverse);
    }
}
