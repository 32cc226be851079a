/*
 * Listener that loops an AnimatorSet: each time the set ends without having been cancelled, it is
 * started again.
 */
package app.notification

import android.animation.Animator
import android.animation.AnimatorSet

class RestartUnlessCancelled(
    private val animatorSet: AnimatorSet
) : Animator.AnimatorListener {

    /**
     * Never reset once set, so after one cancel this listener never restarts the set.
     */
    private var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        // Cleared before the cancel check, so a start delay applies to the first run only: a 750
        // ms delay becomes 0 for every restart.
        animatorSet.startDelay = 0L
        if (cancelled) return
        animatorSet.start()
    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
