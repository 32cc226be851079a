/*
 * Reveals the panel with animation once the root layout is available. The dimmer is reset to
 * transparent and visible, and resource checks then choose one of two paths. The first path
 * offsets the panel by the left inset and drives it with slide and optional width listeners. The
 * second sets the corner radius, offsets the panel by the top inset, and adds a delayed body
 * resize when the top entry is transparent. In both paths an AnimatorSet runs the dimmer fade and
 * the panel animator together.
 */
package app.dialogs2

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.x_2
import app.motion.Easings
import app.ui.marginLayoutParams
import com.sellerex.id.R
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.view.RootFrameLayout
import kotlin.jvm.internal.Ref

class ShowPanelAction(val activity: MainActivity) : (RootFrameLayout) -> Unit {
    override fun invoke(p1: RootFrameLayout) {
        // Alpha is zeroed before the view becomes visible, so the dimmer never shows at a stale
        // opacity before the fade.
        activity.findViewCached(R.id.dimmer)!!.alpha = 0.0F
        activity.findViewCached(R.id.dimmer)!!.visibility = View.VISIBLE
        val panel: View
        if (x_2.o(activity.resources) || x_2.s(activity.resources)) {
            panel = activity.findViewCached(R.id.panel)!!
            panel.marginLayoutParams?.leftMargin = activity.getLeftInset()

            val top = activity.backStack.topEntry()
            // For a modal top entry, the panel takes the root layout's current width; a root that
            // has not been measured yet gives 0.
            if (x_2.s(activity.resources) && top != null && top.isModal()) {
                val rootLayout = activity.findViewCached(R.id.root_layout)!!
                panel.layoutParams.width = rootLayout.width
            }

            panel.requestLayout()

            val dimmer = activity.findViewCached(R.id.dimmer)
            val alphaAnimator = ObjectAnimator.ofFloat(dimmer, "alpha", 0.0F, 1.0F).apply {
                duration = 500
            }

            // The progress runs from 1 to 0 over 500 ms, and each listener reads it every frame.
            val panelAnimator = ValueAnimator.ofFloat(1.0F, 0.0F).apply {
                duration = 500
                interpolator = Easings.easeOut
                addUpdateListener(PanelSlideListener(activity))
            }

            when {
                x_2.p(activity.resources) -> {
                    MainActivity.updateHeadWidth(activity)
                    // The panel width is read once, before animating, into an IntRef that the
                    // listener shares.
                    val targetWidth = Ref.IntRef().apply {
                        element = panel.width
                    }
                    panelAnimator.addUpdateListener(
                            PanelWidthListener(
                                    activity, targetWidth))

                }
                else -> {
                    MainActivity.updateHeadWidth(activity)
                }
            }
            val animSet = AnimatorSet()
            animSet.playTogether(panelAnimator, alphaAnimator)
            animSet.start()
        } else {
            activity.getLayoutHelper().setCornerRadius(activity.getHeadShadowHeight())

            panel = activity.findViewCached(R.id.panel)!!
            panel.marginLayoutParams?.topMargin = activity.getTopInset()
            panel.requestLayout()

            val top = activity.backStack.topEntry()

            val dimmer = activity.findViewCached(R.id.dimmer)
            val alphaAnimator = ObjectAnimator.ofFloat(dimmer, "alpha", 0.0F, 1.0F).apply {
                // The fade here takes 300 ms, so the dimmer is opaque while the 500 ms panel
                // animation is still running.
                duration = 300
            }

            val panelAnimator = ValueAnimator.ofFloat(1.0F, 0.0F).apply {
                duration = 500
                interpolator = Easings.easeInOutSharp
                addUpdateListener(PanelAnimationListener(activity))
            }

            val endDelayAnimator: Animator?
            when {
                top != null && top.isTransparent() -> {
                    val head = activity.findViewCached(R.id.head)!!
                    head.layoutParams.height = panel.height
                    head.requestLayout()

                    endDelayAnimator = ValueAnimator.ofFloat(0.0F, 1.0F).apply {
                        // This starts 150 ms into the set, so it ends at 650 ms, 150 ms after the
                        // panel animator.
                        startDelay = 150
                        duration = 500
                        interpolator = Easings.easeInOutSharp
                        addUpdateListener(BodyResizeListener(activity, this))
                    }
                }
                else -> {
                    MainActivity.updateHeadWidth(activity)

                    val targetHeight = Ref.IntRef().apply {
                        element = panel.height
                    }
                    panelAnimator.addUpdateListener(
                            PanelHeightListener(
                                    activity, targetHeight))

                    endDelayAnimator = null
                }
            }

            val animSet = AnimatorSet()
            // listOfNotNull drops the missing resize animator, so the set plays either two or
            // three animators.
            animSet.playTogether(listOfNotNull<Animator>(panelAnimator, alphaAnimator, endDelayAnimator))
            animSet.start()
        }
    }
}
