/*
 * Places an info tooltip and pops it in once its frame is available. It picks gravity from the
 * layout direction and tail side, shows the matching tail, pads the frame to reach the anchor
 * bounds and sets the scale pivot at the tail. It then shifts the frame vertically toward the
 * anchor centre within limits, points the tails at that centre and springs the scale up from 0.7.
 */
package app.dialogs2

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import app.ui.rectOnScreen
import app.ui.remeasureLayout
import com.sellerex.id.R
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation

class TooltipPositioner(
        val tooltip: InfoDialogFragment, val tailSide: Boolean,
        val anchor: View,
        val anchorBounds: Rect) : (FrameLayout) -> Unit {
    /**
     * Does nothing unless tooltip.isAdded is true.
     */
    override fun invoke(p1: FrameLayout) {
        if (tooltip.isAdded) {
            val layoutParams = p1.layoutParams as? FrameLayout.LayoutParams
            if (layoutParams != null) {
                // Gravity is LEFT when the RTL test equals !tailSide, that is LTR with a start
                // tail or RTL with an end tail; otherwise it is RIGHT. The same test picks the
                // padding side and the pivot below.
                layoutParams.gravity = (Gravity.CENTER_VERTICAL or
                        (if ((ViewCompat.getLayoutDirection(p1) == View.LAYOUT_DIRECTION_RTL) == !tailSide) { Gravity.LEFT } else { Gravity.RIGHT }))
            }

            tooltip.findViewCached(R.id.dialogTailStart)!!.visibility = if (tailSide) { View.VISIBLE } else { View.GONE }
            tooltip.findViewCached(R.id.dialogTail)!!.visibility = if (!tailSide) { View.VISIBLE } else { View.GONE }

            anchor.remeasureLayout()

            val anchorRect = anchor.rectOnScreen
            val tooltipRect = p1.rectOnScreen

            val sideWidth = if ((ViewCompat.getLayoutDirection(p1) == View.LAYOUT_DIRECTION_RTL) == !tailSide) {
                // Left padding grows by the distance from the frame's left edge to the anchor
                // bounds' right edge; for example, frame left 100 and anchor right 160 adds 60.
                val inopWidth = anchorBounds.right - tooltipRect.left
                p1.setPadding(p1.paddingLeft + inopWidth, p1.paddingTop, p1.paddingRight, p1.paddingBottom)
                inopWidth
            } else {
                val outopWidth = tooltipRect.right - anchorBounds.left
                p1.setPadding(p1.paddingLeft, p1.paddingTop, p1.paddingRight + outopWidth, p1.paddingBottom)
                outopWidth
            }

            anchor.remeasureLayout()

            p1.pivotX = if ((ViewCompat.getLayoutDirection(p1) == View.LAYOUT_DIRECTION_RTL) == !tailSide) { sideWidth.toFloat() } else { (p1.width - sideWidth).toFloat() }
            p1.pivotY = p1.height * 0.5F

            // Positive values move the frame down. The result is clamped to anchor top minus frame
            // top and anchor bottom minus frame bottom, so a target of 80 with limits -20 and 50
            // gives 50.
            val targetOffset = anchorBounds.exactCenterY() - tooltipRect.exactCenterY()

            val minOffset = (anchorRect.top - tooltipRect.top).toFloat()
            val maxOffset = (anchorRect.bottom - tooltipRect.bottom).toFloat()

            p1.translationY = when {
                targetOffset < minOffset -> minOffset
                targetOffset > maxOffset -> maxOffset
                else -> targetOffset
            }

            // The tail takes the part lost to clamping, so frame offset plus tail offset still
            // equals the target; 80 - 50 moves the tail by 30.
            tooltip.findViewCached(R.id.dialogTail)?.translationY = targetOffset - p1.translationY
            tooltip.findViewCached(R.id.dialogTailStart)?.translationY = targetOffset - p1.translationY

            // Scale starts at 0.7 before the spring animations. Alpha is set straight to 1 with no fade.
            p1.scaleX = 0.7F
            p1.scaleY = 0.7F
            
            SpringAnimation(p1, DynamicAnimation.SCALE_X, 1f).apply {
                with(spring) {
                    setDampingRatio(0.5F)
                    setStiffness(600F)
                }

                start()
            }

            SpringAnimation(p1, DynamicAnimation.SCALE_Y, 1f).apply {
                with(spring) {
                    setDampingRatio(0.5F)
                    setStiffness(600F)
                }

                start()
            }

            p1.alpha = 1.0F
        }
    }
}
