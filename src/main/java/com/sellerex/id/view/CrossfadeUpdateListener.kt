package com.sellerex.id.view

import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable

/**
 * Evaluates to the pair of drawables the icon switches between.
 */
class DrawableArrayEvaluator : TypeEvaluator<Array<Drawable?>> {
    override fun evaluate(fraction: Float, startValue: Array<Drawable?>, endValue: Array<Drawable?>): Array<Drawable?> = endValue
}

/**
 * Shows the first drawable of the animated pair during the first half of the animation and the
 * second one from the middle on. [previous] stays until a pair is animated.
 */
class CrossfadeUpdateListener(private val icon: ProgressBarIcon, private val previous: Drawable?) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        @Suppress("UNCHECKED_CAST")
        val drawables = animation.animatedValue as? Array<Drawable?>
        val shown = if (animation.animatedFraction < 0.5f) drawables?.getOrNull(0) ?: previous else drawables?.getOrNull(1)
        if (icon.image.drawable !== shown) {
            icon.image.setImageDrawable(shown)
        }
    }
}
