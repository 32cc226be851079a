/*
 * Sets the edit view's image slide state back to NONE when the image animation ends or is
 * cancelled. Start and repeat are ignored.
 */
package com.sellerex.id.view

import android.animation.Animator

class ImageStateResetListener(val editView: AvatarEditView) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
        editView.imageAnimationState = SlideDirection.NONE
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        editView.imageAnimationState = SlideDirection.NONE
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
