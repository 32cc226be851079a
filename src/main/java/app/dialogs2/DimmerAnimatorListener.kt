/*
 * Links an animator's callbacks to a pending Boolean result. Cancel cancels the result with a
 * CancellationException. End hides the body dimmer, passes the target view to i0.u1_2.b on
 * Lollipop and later, and then completes the result with true.
 */
package app.dialogs2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Build
import android.view.View
import androidx.recyclerview.widget.x_2
import com.sellerex.id.R
import java.util.concurrent.CancellationException

class DimmerAnimatorListener(
        private val owner: AnimatedFragment, 
        private val target: View, 
        private val result: coroutines.n_2<in Boolean>) : AnimatorListenerAdapter() {
    
    override fun onAnimationCancel(animation: Animator) {
        val cancel = CancellationException()
        result.cancel(cancel)
    }

    override fun onAnimationEnd(animation: Animator) {
        // If either lookup returns null, the dimmer keeps its current visibility.
        x_2.h(owner)?.findViewCached(R.id.body_dimmer)?.visibility = View.INVISIBLE

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            i0.u1_2.b(target)
        }

        // Android calls onAnimationEnd after onAnimationCancel, so this can run after cancel. An
        // IllegalStateException from complete is then ignored.
        try {
            result.complete(true)
        } catch (e: IllegalStateException) {
            // Ignore
        }
    }
}
