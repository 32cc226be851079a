/*
 * Helpers that put animators into an AnimatorSet to run in order, attach a RestartUnlessCancelled
 * listener so the sequence loops until it is cancelled, and start it at once.
 */
package app.notification

import android.animation.AnimatorSet
import android.animation.Animator

object AnimatorSequences {

    fun playSequentiallyDelayed(animatorSet: AnimatorSet, animators: List<Animator>) {
        animatorSet.playSequentially(animators)
        // Only the first pass waits 750 ms, because the listener resets the delay to 0 before each
        // restart.
        animatorSet.startDelay = 750L
        animatorSet.addListener(RestartUnlessCancelled(animatorSet))
        animatorSet.start()
    }
    fun playSequentially(animatorSet: AnimatorSet, animators: List<Animator>) {
        animatorSet.playSequentially(animators)
        animatorSet.startDelay = 0L
        animatorSet.addListener(RestartUnlessCancelled(animatorSet))
        animatorSet.start()
    }
}
