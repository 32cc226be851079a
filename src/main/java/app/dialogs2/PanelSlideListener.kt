/*
 * Slides the panel container sideways as a ValueAnimator runs, and reapplies the root layout's
 * system window insets on every frame.
 */
package app.dialogs2

import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import com.sellerex.id.R
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.view.RootFrameLayout

internal class PanelSlideListener(private val activity: MainActivity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val pagesViewGroup: FrameLayout = activity.findViewCached(R.id.panel) as FrameLayout
        val width = pagesViewGroup.width
        // The panel is made visible only once it has a nonzero width, so an unmeasured frame
        // leaves visibility unchanged. translationX is the width times the animated value, e.g.
        // width 400 and value 0.5 gives 200.
        if (width > 0)
            pagesViewGroup.visibility = View.VISIBLE
        (activity.findViewCached(R.id.panel) as FrameLayout).translationX =
            width * (animator.animatedValue as Float)
        (activity.findViewCached(R.id.root_layout) as RootFrameLayout).propagateSystemWindowInsets.run()
    }
}
