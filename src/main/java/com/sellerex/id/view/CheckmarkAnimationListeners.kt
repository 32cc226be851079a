package com.sellerex.id.view

import android.animation.ValueAnimator

/**
 * Draws the tick of the checkmark up to the animated progress, 0 to 1.
 */
class AlphaUpdateListener(private val drawable: CheckmarkDrawable) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        drawable.setProgress(animation.animatedValue as Float)
        drawable.invalidateSelf()
    }
}

/**
 * Fades the checkmark with the animated alpha, 255 to 0.
 */
class OffsetUpdateListener(private val drawable: CheckmarkDrawable) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        drawable.maxAlpha = animation.animatedValue as Int
        drawable.updateColor()
        drawable.invalidateSelf()
    }
}
