/*
 * Builds the close animation for the activity's panel. It first starts the back stack's exit, then
 * returns an unstarted set that slides the panel off screen and fades the dimmer out. The set
 * finishes the activity when it ends.
 */
package app.dialogs2

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.widget.FrameLayout
import androidx.recyclerview.widget.x_2
import app.motion.Easings
import com.sellerex.id.R
import com.sellerex.id.ui.MainActivity

class PanelCloseAnimationFactory(private val activity: MainActivity) : () -> AnimatorSet {

    override fun invoke(): AnimatorSet {
        // This runs as soon as the factory is invoked, before the caller starts the returned set.
        activity.backStack.animateExit()

        // When x_2.o or x_2.s returns true, the panel slides right by its own width along X;
        // otherwise it slides down by its height along Y. For example, a panel 400 px tall moves
        // from 0 to 400.
        val animation1 = when {
            (x_2.o(activity.resources) || x_2.s(activity.resources)) ->
                ObjectAnimator.ofFloat(activity.findViewById<FrameLayout>(R.id.panel),
                        "translationX", 0f, activity.findViewById<FrameLayout>(R.id.panel).width.toFloat())
                        .apply {
                    interpolator = Easings.easeOut
                }
            else ->
                ObjectAnimator.ofFloat(activity.findViewById<FrameLayout>(R.id.panel),
                        "translationY", 0f, activity.findViewById<FrameLayout>(R.id.panel).height.toFloat())
                        .apply {
                    interpolator = Easings.easeOut
                }
        }

        // The dimmer always starts from alpha 1, whatever its current alpha is.
        val animation2 = ObjectAnimator.ofFloat(activity.findViewById(R.id.dimmer),
                        "alpha", 1f, 0f)

        val animatorSet = AnimatorSet()
        // The set's duration overrides both children's: 500 ms under the same condition that picks
        // the horizontal slide, and 300 ms otherwise.
        animatorSet.duration = when {
            (x_2.o(activity.resources) || x_2.s(activity.resources)) -> 500
            else -> 300
        }.toLong()

        animatorSet.playTogether(animation1, animation2)
        animatorSet.addListener(FinishOnAnimationEnd(activity))

        return animatorSet
    }
}
