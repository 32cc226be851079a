/*
 * Sets the view to GONE when an animation finishes normally. A cancel sets a flag so that the end
 * callback, which Android still sends, leaves the visibility unchanged.
 */
package com.sellerex.id.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class HideOnEndListener(val view: View) : AnimatorListenerAdapter() {
    var cancelled = false
    override fun onAnimationEnd(animation: Animator) {
        if (!cancelled) {
            view.visibility = View.GONE
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }
}
