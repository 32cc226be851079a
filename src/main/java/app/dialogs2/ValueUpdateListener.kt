package app.dialogs2

import android.animation.ValueAnimator

/**
 * Reads the value from the captured animator rather than the callback argument and passes it to
 * setAlphaForViews.
 */
class ValueUpdateListener(
    private val owner: AnimatedTransitionFragment,
    private val childOffset: ValueAnimator,
    private val minTransform: Boolean
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val scale = childOffset.animatedValue as Float
        owner.setAlphaForViews(scale, minTransform)
    }
}
