/*
 * Animates the height of the activity's head view from a base height toward the value returned by
 * getHeadHeight as the stored animator advances. On each frame, it sets the layout height and
 * requests a new layout.
 */
package app.dialogs2;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sellerex.id.R;
import com.sellerex.id.ui.MainActivity;

import app.profile.VideoMath;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class ToolbarHeightAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final MainActivity activity;
    public final int baseHeight;
    public final ValueAnimator animator;

    public ToolbarHeightAnimationListener(MainActivity mainActivity, int baseHeight, ValueAnimator valueAnimator) {
        this.activity = mainActivity;
        this.baseHeight = baseHeight;
        this.animator = valueAnimator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        WeakReference weakReference = MainActivity.activityRef;
        // When the head height is null, the frame is skipped and the view keeps its current
        // height.
        Number headHeight = mainActivity.getHeadHeight();
        if (headHeight != null) {
            int intValue = headHeight.intValue();
            ViewGroup.LayoutParams layoutParams = ((FrameLayout) mainActivity.findViewCached(R.id.head)).getLayoutParams();
            // The fraction is read from the animator stored at construction, not from the callback
            // argument.
            float animatedFraction = this.animator.getAnimatedFraction();
            int baseHeight = this.baseHeight;
            // Linear interpolation, base + (target - base) × fraction, rounded to an int. For
            // example, base 100, target 300 and fraction 0.25 give 100 + 200 × 0.25 = 150; at
            // fraction 1 the height equals the target.
            layoutParams.height = VideoMath.INSTANCE.roundToInt(((float) (intValue - baseHeight)) * animatedFraction + ((float) baseHeight));
            // Changing layoutParams alone does not re-measure the view; requestLayout makes the
            // new height take effect.
            mainActivity.findViewCached(R.id.head).requestLayout();
        }
    }
}
