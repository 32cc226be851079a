package app.dialogs2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import java.util.concurrent.CancellationException

class DismissAnimatorListener(private val result: coroutines.n_2<in Boolean>) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        val cancel = CancellationException()
        result.cancel(cancel)
    }

    /**
     * This end callback also runs after a cancel. An IllegalStateException from complete is
     * swallowed.
     */
    override fun onAnimationEnd(animation: Animator) {
        try {
            result.complete(true)
        } catch (e: IllegalStateException) {
            // Ignore
        }
    }
}
