/*
 * Connects animator callbacks to an optional n_2 result. A cancelled animation cancels the result
 * with a CancellationException, and a finished one completes it with true.
 */
package app.dialogs2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import coroutines.n_2
import java.util.concurrent.CancellationException

class AnimationResultListener(
    private val result: n_2<Boolean>?
) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        result?.cancel(CancellationException())
    }

    override fun onAnimationEnd(animation: Animator) {
        // Android also calls onAnimationEnd after onAnimationCancel, so this completion can follow
        // a cancel.
        try {
            result?.complete(true)
        } catch (e: IllegalStateException) {
            // The result may already have been completed.
        }
    }
}
