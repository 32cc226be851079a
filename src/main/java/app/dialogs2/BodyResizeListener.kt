/*
 * On each animation frame, sets the head's height partway between the panel's height and the value
 * from getHeadHeight. It then sets the body's bottom margin to the part of that height the head
 * has not yet reached. When getHeadHeight gives null, the frame changes nothing.
 */
package app.dialogs2

import android.animation.ValueAnimator
import android.widget.FrameLayout
import app.ui.marginLayoutParams
import com.sellerex.id.R
import com.sellerex.id.ui.MainActivity
import kotlin.math.roundToInt

class BodyResizeListener(
    private val activity: MainActivity,
    private val animator: ValueAnimator,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        activity.getHeadHeight()?.let { targetHeadHeight ->
            val startHeadHeight = targetHeadHeight.toInt()
            val panelHeight = (activity.findViewCached(R.id.panel) as FrameLayout).height
            val animationProgress = animator.animatedValue as Float
            // Worked example with head height 600, panel height 200 and progress 0.5: (600 - 200)
            // * 0.5 + 200 = 400. Progress 0 gives the panel's height and progress 1 gives the full
            // 600.
            val newHeadHeight = ((startHeadHeight - panelHeight) * animationProgress + panelHeight).roundToInt()

            (activity.findViewCached(R.id.head) as FrameLayout)
                .layoutParams
                .height = newHeadHeight
            (activity.findViewCached(R.id.head) as FrameLayout).requestLayout()

            val bodyLayoutParams = (activity.findViewCached(R.id.body) as FrameLayout)
                .marginLayoutParams

            // In the example above the margin is 600 - 400 = 200, and it falls to 0 at progress 1.
            // When the body has no margin layout params, no margin is set.
            bodyLayoutParams?.bottomMargin = startHeadHeight - newHeadHeight

            (activity.findViewCached(R.id.body) as FrameLayout).requestLayout()
        }
    }
}
