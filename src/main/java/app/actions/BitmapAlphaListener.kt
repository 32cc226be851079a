/*
 * Sets the backdrop's overlay paint alpha from the animator's Int value and invalidates the
 * backdrop on every frame.
 */
package app.actions

import android.animation.ValueAnimator
import android.graphics.Bitmap

class BitmapAlphaListener(
    private val backdrop: BackdropDrawable,
    private val valueAnimator: ValueAnimator,
    private val bitmap: Bitmap?
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = valueAnimator.animatedValue as Int

        val paint = backdrop.overlayPaint
        if (paint.alpha != value) {
            paint.alpha = value
        }

        backdrop.invalidateSelf()

        // The overlay bitmap is released at alpha 0 only when this listener was created with a
        // null bitmap.
        if (paint.alpha == 0 && bitmap == null) {
            backdrop.overlayBitmap = null
        }
    }
}
