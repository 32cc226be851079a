/*
 * Bridges an Animator's callbacks to a suspended coroutine. A normal end resumes it with true, and
 * a cancel cancels the continuation so the awaiting code gets a CancellationException.
 */
package app.dialogs2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class AnimatorContinuationListener(private val continuation: CancellableContinuation<Boolean>) :
    AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        continuation.cancel(CancellationException())
    }

    override fun onAnimationEnd(animation: Animator) {
        // Resuming an already resumed continuation throws IllegalStateException, which is
        // swallowed so a repeated end callback does nothing.
        try {
            continuation.resume(true)
        } catch (ignored: IllegalStateException) {
        }
    }
}
