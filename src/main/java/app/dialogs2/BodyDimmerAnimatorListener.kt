/*
 * Once an animation ends, sets the view found by R.id.body_dimmer to INVISIBLE and, on SDK 21+,
 * passes dimmer to u1_2.b. Android calls onAnimationCancel before onAnimationEnd, and the
 * cancelled flag makes a cancelled animation skip both steps.
 */
package app.dialogs2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Build
import android.view.View
import androidx.recyclerview.widget.x_2
import com.sellerex.id.R
import i0.u1_2

class BodyDimmerAnimatorListener(
    private val fragment: AnimatedFragment,
    private val dimmer: View,
) : AnimatorListenerAdapter() {

    private var cancelled: Boolean = false

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (cancelled) return
        val activity = x_2.h(fragment)
        // When x_2.h gives null, or no view is found, nothing is hidden.
        activity?.findViewCached(R.id.body_dimmer)?.visibility = View.INVISIBLE
        if (Build.VERSION.SDK_INT >= 21) {
            u1_2.b(dimmer)
        }
    }
}
