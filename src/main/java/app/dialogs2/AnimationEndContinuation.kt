/*
 * Bridges an Animator's end and cancel callbacks into a CompletableDeferred, so a coroutine
 * awaiting it gets true when the animation ends, or a cancellation when it is cancelled.
 */
package app.dialogs2

import android.animation.Animator
import kotlinx.coroutines.CompletableDeferred
import java.util.concurrent.CancellationException

class AnimationEndContinuation(val continuation: CompletableDeferred<Boolean>) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        try {
            continuation.complete(true)
        } catch (exception: IllegalStateException) {
            // Already resumed
        }
    }


    override fun onAnimationCancel(animation: Animator) {
        // Android calls onAnimationEnd after onAnimationCancel, but by then the deferred is
        // already cancelled, so the later complete(true) has no effect.
        continuation.cancel(CancellationException())
    }

    override fun onAnimationStart(animation: Animator) {}
}
