/*
 * Animation listener that copies an Int animated value into a guide space's top margin and
 * reapplies the params so layout updates.
 */
package app.dialogs2

import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.Space

class MarginAnimator(private val layoutParams: ViewGroup.MarginLayoutParams, private val guide: Space) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        layoutParams.topMargin = animator.animatedValue as Int
        guide.layoutParams = layoutParams
    }
}
