/*
 * Requests a new layout of the ViewAnimator when an animation ends. This also happens after a
 * cancel, because Android still calls onAnimationEnd then.
 */
package com.sellerex.id.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class LayoutRequestListener(val animator: ViewAnimator) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        animator.requestLayout()
    }

    override fun onAnimationCancel(animation: Animator) {
    }
}
