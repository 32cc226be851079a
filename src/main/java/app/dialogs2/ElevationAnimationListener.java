package app.dialogs2;

import android.animation.ValueAnimator;
import android.view.View;

import gb.Intrinsics;

public final class ElevationAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final View view;

    public ElevationAnimationListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int defaultTab = AnimatedFragment.DEFAULT_TAB;
        View animatedView = this.view;
        Intrinsics.checkNotNullParameter(animatedView, "$this_apply");
        animatedView.setElevation((1.0f - valueAnimator.getAnimatedFraction()) * 8.0f);
    }
}
