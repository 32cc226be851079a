/*
 * Sets the backdrop's background paint alpha from the animator's Int value and invalidates the
 * backdrop on every frame, even when the alpha is unchanged.
 */
package app.actions

import android.animation.ValueAnimator

class PaintAlphaListener(
    private val backdrop: BackdropDrawable,
    private val valueAnimator: ValueAnimator
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = valueAnimator.animatedValue as Int

        val paint = backdrop.backgroundPaint
        if (paint.alpha != value) {
            paint.alpha = value
        }

        backdrop.invalidateSelf()
    }
}
