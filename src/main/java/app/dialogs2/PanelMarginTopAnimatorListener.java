/*
 * Animates two things on each frame from one animator: the panel's top margin, from a start value
 * toward the activity's top inset, and the backdrop's corner radius, from endMargin toward the
 * head shadow height. The panel is then asked to lay out again.
 */
package app.dialogs2;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sellerex.id.R;
import com.sellerex.id.ui.MainActivity;

import app.actions.BackdropDrawable;
import app.profile.VideoMath;

public final class PanelMarginTopAnimatorListener implements ValueAnimator.AnimatorUpdateListener
{
    public final ValueAnimator animator;
    public final MainActivity activity;
    /**
     * Despite its name, this is the starting value for the corner-radius interpolation and is
     * never applied to a margin.
     */
    public final float endMargin;
    public final int startMargin;

    public PanelMarginTopAnimatorListener(final MainActivity activity, final int startMargin, final ValueAnimator animator, final float endMargin) {
        this.activity = activity;
        this.startMargin = startMargin;
        this.animator = animator;
        this.endMargin = endMargin;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final MainActivity activity = this.activity;
        final int panel = R.id.panel;
        final FrameLayout layout = (FrameLayout) activity.findViewCached(panel);
        final ViewGroup.MarginLayoutParams params = layout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layout.getLayoutParams() : null;
        final ValueAnimator animator = this.animator;
        // If the panel's params have no margins, the top margin is left unchanged, but the corner
        // radius is still updated below.
        if (params != null) {
            final int targetMargin = activity.getTopInset();
            final float animatedFraction = animator.getAnimatedFraction();
            final int startMargin = this.startMargin;
            params.topMargin = VideoMath.INSTANCE.roundToInt((targetMargin - startMargin) * animatedFraction + startMargin);
        }
        final BackdropDrawable backdrop = activity.getLayoutHelper();
        final float targetProgress = activity.getHeadShadowHeight();
        final float animatedFraction = animator.getAnimatedFraction();
        final float endMargin = this.endMargin;
        // For example, endMargin 0, head shadow height 16 and fraction 0.25 give a radius of 4.
        backdrop.setCornerRadius((targetProgress - endMargin) * animatedFraction + endMargin);
        ((FrameLayout) activity.findViewCached(panel)).requestLayout();
    }
}
