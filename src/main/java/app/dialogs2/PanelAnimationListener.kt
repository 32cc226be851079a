/*
 * On each animation frame, moves the panel down by the animated value times its own height. For
 * example, 0.5 with a 300 px panel gives 150 px. It also reruns the root layout's
 * propagateSystemWindowInsets.
 */
package app.dialogs2

import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import com.sellerex.id.R
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.view.RootFrameLayout

class PanelAnimationListener(
    private val activity: MainActivity,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val panelHeight = (activity.findViewCached(R.id.panel) as FrameLayout).height
        // A height of 0 means the panel has not been measured yet, so its visibility is left
        // unchanged until it has a size.
        if (panelHeight > 0) {
            (activity.findViewCached(R.id.panel) as FrameLayout).visibility = View.VISIBLE
        }

        (activity.findViewCached(R.id.panel) as FrameLayout)
            .translationY = (animation.animatedValue as Float) * (panelHeight.toFloat())

        (activity.findViewCached(R.id.root_layout) as RootFrameLayout)
            .propagateSystemWindowInsets
            .run()
    }
}
