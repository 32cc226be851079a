/*
 * Animator listener that finishes the given MainActivity when an animation ends; Android also
 * calls onAnimationEnd after a cancel, so a cancelled animation finishes the activity too.
 */
package app.dialogs2

import android.animation.Animator
import com.sellerex.id.ui.MainActivity

class FinishOnAnimationEnd(val activity: MainActivity) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        activity.finish()
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
}
