/*
 * Applies the stored visibility to the view when the animation ends, which an Android Animator
 * also reports after a cancel.
 */
package app.dialogs2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class VisibilityOnEndListener(
    val view: View,
    val visibility: Int
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = visibility
    }

    override fun onAnimationCancel(animation: Animator) {
    }
}
