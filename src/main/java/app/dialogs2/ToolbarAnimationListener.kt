/*
 * Animation update listener that, on each frame, moves the toolbar and stores the same offset in
 * the owner's toolbarTranslationY. It also sets the owner's contentAlpha by linear interpolation
 * from startY to endY by the animation's fraction.
 */
package app.dialogs2

import android.animation.ValueAnimator
import android.view.View
import app.motion.Easings

class ToolbarAnimationListener(
    val animator: ValueAnimator,
    val owner: AnimatedFragment,
    val toolbar: View,
    val startY: Float,
    val endY: Float
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(updatedAnimation: ValueAnimator) {
        animator.apply {
            // Duration and interpolator are applied to the held animator again on every frame.
            setDuration(200L)
            interpolator = Easings.easeInOut
            (updatedAnimation.animatedValue as Float).let {
                owner.toolbarTranslationY = it
                toolbar.translationY = it
            }
            // For example, startY 0, endY 1 and fraction 0.25 give 0.25, while startY 1 and endY 0
            // give 0.75.
            owner.contentAlpha = startY + (updatedAnimation.animatedFraction * (endY - startY))
        }
    }
}
