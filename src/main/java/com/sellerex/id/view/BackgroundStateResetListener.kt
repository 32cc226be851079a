/*
 * Restores the edit view's background after a slide. Both end and cancel set the background slide
 * state back to NONE and reset the current background to a rectangle shape. Start and repeat do
 * nothing.
 */
package com.sellerex.id.view

import android.animation.Animator
import android.graphics.drawable.GradientDrawable

class BackgroundStateResetListener(val editView: AvatarEditView) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
        editView.bgAnimationState = SlideDirection.NONE
        // The shape reset is skipped when the edit view has no current background.
        editView.currentBackground?.setShape(GradientDrawable.RECTANGLE)
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        editView.bgAnimationState = SlideDirection.NONE
        editView.currentBackground?.setShape(GradientDrawable.RECTANGLE)
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
