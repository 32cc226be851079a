/*
 * Moves an ExpandableFrameLayout through one expand or collapse animation. A target value of 0
 * means collapsing and any other value means expanding. Start sets the in-progress state. A normal
 * end sets the resting state and then calls finishAnimation with the target.
 */
package com.sellerex.id.view

import android.animation.Animator

class ExpandAnimationListener(val layout: ExpandableFrameLayout, val targetValue: Int) : Animator.AnimatorListener {
    var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Android still calls onAnimationEnd after a cancel, so this flag stops a cancelled run
        // from applying the final state or finishing the animation.
        if (!cancelled) {
            layout.state = if (targetValue == 0) ExpandState.COLLAPSED else ExpandState.EXPANDED
            ExpandableFrameLayout.finishAnimation(layout, targetValue)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        layout.state = if (targetValue == 0) ExpandState.COLLAPSING else ExpandState.EXPANDING
    }
}
