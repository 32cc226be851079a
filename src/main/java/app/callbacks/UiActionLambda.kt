/*
 * Callback whose kind, target and extra select one of three actions on its argument. Kind 0
 * expects a ShopItem and reports its claim token (null unless the status is ClaimInProgressStatus)
 * to the delegate, but only while the account's scid token still equals target. Kind 1 fades in
 * the body dimmer and slides the extra view to its resting place over the same 350 ms ease-in-out
 * curve, and only when the AnimatedFragment allows animation. Kind 2 holds its receiver weakly and
 * does nothing once it has been collected.
 */
package app.callbacks

import android.animation.TimeInterpolator
import android.os.Build
import android.view.View
import androidx.recyclerview.widget.x_2
import app.dialogs2.AnimatedFragment
import app.dialogs2.BodyDimmerAnimatorListener
import app.dialogs2.ElevationAnimatorListener
import app.friends4.ClaimInProgressStatus
import app.friends4.ShopItem
import app.motion.Easings
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.MainActivity
import i0.ViewLayerCompat
import androidx.core.view.ViewCompat
import java.lang.ref.WeakReference

// kind 0: reports a shop item claim to the delegate (target: scid token, extra: String passed to claimShopItemResult)
// kind 1: slides a view in over the body dimmer (target: AnimatedFragment, extra: the view to slide in)
// kind 2: calls extra, a two-argument function, with the referent of the WeakReference target and the argument
class UiActionLambda(val kind: Int, val target: Any?, val extra: Any?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val n = p1 as ShopItem
                val initialHash = target as String?
                val s = SupercellId.sharedServices.account
                if (initialHash == s?.scidToken) {
                    SupercellId.delegate?.claimShopItemResult(
                        extra as String?,
                        (n.status as? ClaimInProgressStatus)?.claimToken,
                        null,
                    )
                }
            }
            1 -> {
                // The cast only checks the argument's type; a non-View throws ClassCastException,
                // and the argument is otherwise unused.
                p1 as View
                val boundContext = target as AnimatedFragment
                if (boundContext.canAnimate) {
                    val t350: Long = 350
                    val activity: MainActivity? = x_2.h(boundContext)
                    val k: View? = activity?.findViewCached(R.id.body_dimmer)
                    k?.apply {
                        // The dimmer is made visible and raised above its siblings at zero alpha,
                        // so it fades from transparent to opaque rather than appearing at once.
                        this.visibility = View.VISIBLE
                        this.bringToFront()
                        this.alpha = 0f
                        this.animate().apply {
                            this.startDelay = 0L
                            this.duration = t350
                            this.interpolator = Easings.easeInOut as TimeInterpolator
                            this.alpha(1f)
                        }
                    }
                    val slideView = extra as View
                    slideView.bringToFront()
                    // Start off-screen on the side the view slides in from (left in RTL, right otherwise)
                    val resolvedDir = ViewCompat.getLayoutDirection(slideView)
                    // Example: a 300 px wide view starts at translationX 300 in left-to-right
                    // layouts, or -300 when the direction is 1, and animates to 0.
                    slideView.translationX = slideView.width.toFloat() * if (resolvedDir == 1) -1f else 1f
                    slideView.alpha = 1f
                    if (Build.VERSION.SDK_INT >= 21) ViewLayerCompat.enableHardwareLayer(slideView)
                    val animator = slideView.animate()
                        .setStartDelay(0L)
                        .setDuration(t350)
                        .setInterpolator(Easings.easeInOut as TimeInterpolator)
                        .translationX(0f)
                        .setListener(BodyDimmerAnimatorListener(boundContext, slideView))
                    // The elevation update listener is attached only on API 21 and later, matching
                    // the hardware layer call above.
                    if (Build.VERSION.SDK_INT >= 21) animator.setUpdateListener(
                        ElevationAnimatorListener(slideView)
                    )
                    animator.start()
                }
            }
            else -> {
                val f = (target as WeakReference<*>).get()
                if (f != null) {
                    @Suppress("UNCHECKED_CAST")
                    val callback = extra as (Any?, Any?) -> Any?
                    callback.invoke(f, p1)
                }
            }
        }
    }
}
