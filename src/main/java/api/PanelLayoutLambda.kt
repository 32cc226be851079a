/*
 * Kind 0 handles a failed request for a token source: if the failure is a rejected bearer token
 * and the source is a SessionToken, the shared services learn which token and bearer were
 * rejected. Any other kind lays out MainActivity for the entry at the top of its back stack. It
 * sets icons, background and title on the layout helper, then animates the panel and head from
 * their current sizes. The animators are stored on the activity, so a later call can cancel the
 * running ones before starting its own.
 */
package api

import android.animation.ValueAnimator
import android.widget.FrameLayout
import androidx.recyclerview.widget.x_2
import app.dialogs2.HeadWidthAnimatorListener
import app.dialogs2.PanelMarginAnimatorListener
import app.dialogs2.PanelMarginTopAnimatorListener
import app.dialogs2.PanelWidthAnimatorListener
import app.dialogs2.ToolbarHeightAnimationListener
import app.motion.Easings
import app.ui.marginLayoutParams
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.view.RootFrameLayout

internal class PanelLayoutLambda(private val kind: Int, private val target: Any) : Function1<Any?, Unit> {
    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                val error = param as Exception
                error.localizedMessage ?: error::class.simpleName

                // A rejected bearer token of an active session is reported to the shared services
                if (error is BearerException) {
                    // The cast comes before the SessionToken check, so on a BearerException a
                    // target that is not a TokenSource throws ClassCastException.
                    val session = target as TokenSource
                    if (session is SessionToken) {
                        SupercellId.sharedServices.onAuthTokenRejected(session.scidToken, error.bearer)
                    }
                }
            }
            else -> {
                val activity = target as MainActivity
                val entry = activity.backStack.topEntry()
                // Icons are on only when x_2.e returns true and a top entry exists that reports
                // itself as a dialog; an empty back stack turns them off.
                activity.getLayoutHelper().iconsEnabled = x_2.e(activity) && (entry?.isDialog(activity) ?: false)
                if (activity.getLayoutHelper().iconsEnabled) {
                    activity.getLayoutHelper().updateIcons()
                } else {
                    activity.getLayoutHelper().shadow(false)
                }
                // With no top entry, the background defaults to visible and the overlay title is
                // null.
                activity.getLayoutHelper().backgroundVisible(entry?.isBackEnabled(activity) ?: true, true)
                activity.getLayoutHelper().setOverlay(entry?.getTitle(activity), true)

                // Width is animated only on tablet layouts. A modal entry widens the panel to the
                // full root layout width; any other entry uses the fixed tablet panel width.
                if (activity.resources.getBoolean(R.bool.isSortOfATablet)) {
                    // The width is read before any animator starts, so the listener begins from
                    // the size currently on screen.
                    val oldWidth = activity.findViewById<FrameLayout>(R.id.panel).width

                    val newWidth = if (entry?.isModal() ?: false) {
                        activity.findViewById<RootFrameLayout>(R.id.root_layout).width
                    } else {
                        activity.resources.getDimensionPixelSize(R.dimen.tablet_panel_width)
                    }

                    // The previous width animator is cancelled first, so two width animations
                    // never update the panel at the same time.
                    activity.hideAnimator?.cancel()
                    activity.hideAnimator = null

                    // No duration or interpolator is set here, so the ValueAnimator defaults of
                    // 300 ms and accelerate-decelerate apply.
                    val widthAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                        addUpdateListener(PanelWidthAnimatorListener(activity, oldWidth, newWidth, this))
                        start()
                    }

                    activity.hideAnimator = widthAnimator
                }

                activity.showAnimator?.cancel()
                activity.showAnimator = null

                // Runs from 0 to 1 over 350 ms with easeInOut; each listener below is given the
                // old value captured beforehand along with this animator.
                val showAnimator = ValueAnimator.ofFloat(0f, 1f)
                showAnimator.duration = 350

                showAnimator.interpolator = Easings.easeInOut

                // When x_2.p returns false, the top margin, shadow and head height are animated;
                // otherwise the left margin and head width are.
                if (!x_2.p(activity.resources)) {
                    val oldTopMargin = activity.findViewById<FrameLayout>(R.id.panel).marginLayoutParams?.topMargin ?: 0
                    val oldShadowSize = activity.getLayoutHelper().cornerRadius

                    // The margin listener is added only if the top margin differs from the top
                    // inset or the helper's corner radius differs from the head shadow height.
                    if (oldTopMargin != activity.getTopInset() || oldShadowSize != activity.getHeadShadowHeight()) {
                        showAnimator.addUpdateListener(PanelMarginTopAnimatorListener(activity, oldTopMargin, showAnimator, oldShadowSize))
                    }

                    val oldHeight = activity.findViewById<FrameLayout>(R.id.head).height
                    showAnimator.addUpdateListener(ToolbarHeightAnimationListener(activity, oldHeight, showAnimator))
                } else {
                    val oldLeftMargin = activity.findViewById<FrameLayout>(R.id.panel).marginLayoutParams?.leftMargin ?: 0

                    // The margin listener is added only when the left inset has changed, while the
                    // head width listener is always added in this branch.
                    if (oldLeftMargin != activity.getLeftInset()) {
                        showAnimator.addUpdateListener(PanelMarginAnimatorListener(activity, oldLeftMargin, showAnimator))
                    }

                    val oldWidth = activity.findViewById<FrameLayout>(R.id.head).width

                    showAnimator.addUpdateListener(HeadWidthAnimatorListener(activity, oldWidth, showAnimator))
                }

                // The animator is stored only after it starts, so the next call can cancel it.
                showAnimator.start()
                activity.showAnimator = showAnimator
            }
        }
    }
}
