/*
 * Sets the backdrop's shadow paint alpha from the animator's Int value and redraws only when that
 * alpha actually changes.
 */
package app.actions

import android.animation.ValueAnimator

class AlphaUpdateListener(
    private val backdrop: BackdropDrawable,
    private val valueAnimator: ValueAnimator
) : ValueAnimator.AnimatorUpdateListener {


    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = valueAnimator.animatedValue as Int

        val paint = backdrop.shadowPaint
        if (paint.alpha != value) {
            paint.alpha = value

            // A fade down to 0 also empties the backdrop's icon entries.
            if (value == 0) {
                backdrop.iconEntries = emptyList()
            }

            backdrop.invalidateSelf()
        }
    }
}
