/*
 * Loops a progress bar animation. Each time the watched animation ends, the AnimatorSet is started
 * again, as long as the bar is still attached. A cancel stops the loop because this class never
 * resets the flag.
 */
package com.sellerex.id.view

import android.animation.Animator
import android.animation.AnimatorSet

class ProgressAnimatorListener(val bar: ProgressBar, val animatorSet: AnimatorSet) : Animator.AnimatorListener {
    var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        if (bar.attached && !cancelled) {
            animatorSet.start()
        }
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
