/*
 * Callback that fades the fragment's alpha up to 1 and reports the outcome through
 * AnimationResultListener to an optional deferred. It can also bring the target view to the front
 * first.
 */
package app.dialogs2

import android.animation.ValueAnimator
import android.view.View
import app.motion.Easings
import kotlinx.coroutines.CompletableDeferred

class RevealAnimationAction(val fragment: AnimatedTransitionFragment,
                            val bringToFront: Boolean,
                            val target: View,
                            val continuation: CompletableDeferred<Boolean>?) : (View) -> Unit {

    override fun invoke(view: View) {
        // If the fragment is no longer added, nothing runs and the deferred is left untouched.
        if (fragment.isAdded) {
            if (bringToFront) {
                target.bringToFront()
            }

            // Starting from currentAlpha avoids a jump: a fade stopped at 0.4 resumes from 0.4 to
            // 1. The fade waits 175 ms, then runs for 175 ms.
            val animator = ValueAnimator.ofFloat(fragment.currentAlpha, 1.0f)
            animator.startDelay = 175L
            animator.duration = 175L
            animator.interpolator = Easings.linearInterpolator
            animator.addUpdateListener(ValueUpdateListener(fragment, animator, bringToFront))
            animator.addListener(AnimationResultListener(continuation))
            animator.start()
            // Stored on the fragment so its current animator can be reached after this call
            // returns.
            fragment.transitionAnimator = animator
        }
    }
}
