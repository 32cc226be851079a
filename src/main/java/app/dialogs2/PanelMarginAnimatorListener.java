/*
 * On each animation frame, moves the panel's left margin from a stored start toward the activity's
 * current left inset, then requests a new layout of the panel.
 */
package app.dialogs2;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sellerex.id.R;
import com.sellerex.id.ui.MainActivity;

import app.profile.VideoMath;

public final class PanelMarginAnimatorListener implements ValueAnimator.AnimatorUpdateListener
{
    public final ValueAnimator animator;
    public final MainActivity activity;
    public final int startMargin;

    public PanelMarginAnimatorListener(final MainActivity activity, final int startMargin, final ValueAnimator animator) {
        this.activity = activity;
        this.startMargin = startMargin;
        this.animator = animator;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final MainActivity activity = this.activity;
        final int panel = R.id.panel;
        final FrameLayout layout = (FrameLayout) activity.findViewCached(panel);
        // If the panel's layout params are not MarginLayoutParams, its margin is left alone, but
        // requestLayout is still called afterwards.
        final ViewGroup.MarginLayoutParams params = layout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layout.getLayoutParams() : null;
        if (params != null) {
            // The inset is read every frame, so a changing inset is followed. For example, start
            // 0, inset 48 and fraction 0.5 give 24.
            final int targetMargin = activity.getLeftInset();
            final float animatedFraction = this.animator.getAnimatedFraction();
            final int startMargin = this.startMargin;
            params.leftMargin = VideoMath.INSTANCE.roundToInt((targetMargin - startMargin) * animatedFraction + startMargin);
        }
        ((FrameLayout) activity.findViewCached(panel)).requestLayout();
    }
}
