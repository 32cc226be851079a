/*
 * Plays the entry animation for the report drop-down dialog, anchored under a given on-screen
 * rect. It aligns the dialog wrapper's top centre with the anchor, then springs its scale from 0.7
 * up to full size.
 */
package app.publicprofile

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import app.ui.rectOnScreen
import app.ui.remeasureLayout
import app.contracts.TextDirections

class PopupEnterAnimator(
    private val fragment: ReportDropDownDialog,
    private val view: View,
    private val rect: Rect,
) : (FrameLayout) -> Unit {
    override fun invoke(dialogWrapper: FrameLayout) {
        // Does nothing once the fragment is no longer added.
        if (fragment.isAdded) {
            (dialogWrapper.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP

            // Remeasures first so that the wrapper's width and on-screen rect used below reflect
            // the new gravity.
            view.remeasureLayout()
            dialogWrapper.pivotX = dialogWrapper.width * 0.5f
            dialogWrapper.pivotY = 0f
            // Centres horizontally on the anchor; with the anchor centre at x 500 and the wrapper
            // centre at 300, the translation is 200.
            dialogWrapper.translationX = rect.exactCenterX() - dialogWrapper.rectOnScreen.exactCenterX()
            // Puts the wrapper's top 15 density-scaled pixels below the anchor's bottom.
            dialogWrapper.translationY = rect.bottom - dialogWrapper.rectOnScreen.top + 15 * TextDirections.density
            // The pivot set above is top-centre, so the scale grows downward from the anchor
            // point.
            dialogWrapper.scaleX = 0.7f
            dialogWrapper.scaleY = 0.7f
            // Spring-animate both scale axes from the top-center pivot
            val scaleXAnimator = SpringAnimation(dialogWrapper, DynamicAnimation.SCALE_X, 1f)
            // A damping ratio of 0.5 under 1 lets the spring overshoot before it settles at scale
            // 1.
            scaleXAnimator.spring.setDampingRatio(0.5f)
            scaleXAnimator.spring.setStiffness(600f)
            scaleXAnimator.start()
            val scaleYAnimator = SpringAnimation(dialogWrapper, DynamicAnimation.SCALE_Y, 1f)
            scaleYAnimator.spring.setDampingRatio(0.5f)
            scaleYAnimator.spring.setStiffness(600f)
            scaleYAnimator.start()
            // Alpha jumps straight to 1 while only the scale animates.
            dialogWrapper.alpha = 1f

        }
    }
}
