package app.dialogs2;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import com.sellerex.id.R;
import com.sellerex.id.ui.MainActivity;

import ref.IntHolder;

/**
 * Runs on each animation frame. A panel size change is reported only when the height differs from
 * the previous frame, which heightHolder keeps.
 */
public final class PanelHeightListener implements ValueAnimator.AnimatorUpdateListener
{
    public final MainActivity activity;
    public final IntHolder heightHolder;

    public PanelHeightListener(final MainActivity activity, final IntHolder heightHolder) {
        this.activity = activity;
        this.heightHolder = heightHolder;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final MainActivity activity = this.activity;
        final IntHolder heightHolder = this.heightHolder;
        final int height = ((FrameLayout) activity.findCachedViewById(R.id.panel)).getHeight();
        if (heightHolder.value != height) {
            MainActivity.updateHeadWidth(activity);
        }
        // Saved every frame so the next frame compares against this one.
        heightHolder.value = height;
    }
}
