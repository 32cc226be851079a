/*
 * Sets the stored visibility on the view when the animator ends. Cancel does nothing itself, and
 * onAnimationEnd still runs after it.
 */
package app.dialogs2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class VisibilityAnimatorListener(private val view: View, private val visibility: Int) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = visibility
    }
}
