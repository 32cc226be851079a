/*
 * Ties a view's elevation to an animation's progress by mapping the animated fraction, from 0 to
 * 1, onto 0 to 8.
 */
package app.dialogs2;

import android.animation.ValueAnimator;
import android.view.View;

public final class ElevationAnimatorListener implements ValueAnimator.AnimatorUpdateListener
{
    public final View view;

    public ElevationAnimatorListener(final View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // For example, a fraction of 0.5 gives an elevation of 4.
        this.view.setElevation(valueAnimator.getAnimatedFraction() * 8.0F);
    }
}
