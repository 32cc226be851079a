/*
 * Lowers a view's elevation step by step as a ValueAnimator advances, reaching zero when the
 * animation ends.
 */
package app.dialogs2;

import android.animation.ValueAnimator;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ElevationAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final View view;

    public ElevationAnimationListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        View animatedView = this.view;
        Intrinsics.checkNotNullParameter(animatedView, "$this_apply");
        // The elevation is 8 times the remaining fraction: 8 at fraction 0, 4 at 0.5 and 0 at 1.
        animatedView.setElevation((1.0f - valueAnimator.getAnimatedFraction()) * 8.0f);
    }
}
