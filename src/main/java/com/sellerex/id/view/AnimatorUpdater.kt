package com.sellerex.id.view

import android.animation.ValueAnimator

/**
 * Measures the animator's view again on every frame, so its height follows the animation.
 */
class AnimatorUpdater(private val view: ViewAnimator) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.requestLayout()
    }
}
