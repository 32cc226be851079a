/*
 * One callback type with three behaviors chosen by kind, keeping what it acts on in view. Kind 0
 * forwards an account's connected systems to the delegate. Kind 1 repaints the logged-in header
 * from a profile source. Other kinds store a new subscription state on a subscriptions fragment
 * and refresh its UI. Every branch returns Unit.
 */
package app.callbacks

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sellerex.id.IdConnectedGame
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdInfo
import com.sellerex.id.view.MyAvatarView
import com.sellerex.id.view.WidthAdjustingMultilineTextView
import app.dialogs2.HeadLoggedInFragment
import app.dialogs2.QrCodeBinder
import app.friends4.IdSubscriptions
import app.settings.SubscriptionsFragment
import app.friends3.ProfileSource
import app.motion.Easings
import app.ui.ImageLoader
import androidx.core.widget.t0_2

class ProfileViewUpdater(private val view: Any?, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val newInfo = p1 as IdInfo
                // view holds the token captured when this callback was made; connected games are
                // reported only if it still equals the current account's token, so results for a
                // replaced account are dropped.
                if (view as String == SupercellId.sharedServices.account?.scidToken) {
                    SupercellId.delegate?.connectedGames(newInfo.connectedSystems.map { IdConnectedGame(it) }
                        .toTypedArray())
                }
            }
            1 -> {
                val fragment = view as HeadLoggedInFragment
                val profile = (p1 as ProfileSource?)?.resolveProfile()
                // A null source, a null profile or one still needing onboarding hides the profile
                // content block.
                if (profile != null && !profile.needsOnboarding) {
                    fragment.findCachedView(R.id.head_profile_content)?.visibility = View.VISIBLE
                } else {
                    fragment.findCachedView(R.id.head_profile_content)?.visibility = View.GONE
                }
                fragment.findCachedView(R.id.head_online_status_indicator).let {
                    it as ImageView?
                }?.apply {
                    // The indicator is disabled only when forcedOfflineStatus is true, so a null
                    // profile leaves it enabled.
                    isEnabled = profile?.forcedOfflineStatus != true
                }
                fragment.findCachedView(R.id.head_online_status_text).let {
                    it as TextView?
                }?.animate()
                    ?.alpha(if (profile?.forcedOfflineStatus == false) 1F else 0F)
                    ?.setStartDelay(if (profile?.forcedOfflineStatus == false) 50L else 0L)
                    ?.setDuration(100L)
                    ?.setInterpolator(Easings.linearInterpolator)
                    ?.start()
                fragment.findCachedView(R.id.head_profile_image).let {
                    it as MyAvatarView?
                }?.apply {
                    MyAvatarView.bindImage(this, profile?.profileImage)
                }
                fragment.findCachedView(R.id.head_profile_name).let {
                    it as WidthAdjustingMultilineTextView?
                }?.apply {
                    // The name falls back to the configured game account nickname, then to the
                    // account key, and stays null if all three are missing.
                    this.text = (profile?.name ?: SupercellId.sharedServices.config.gameAccountNickname)
                        ?: profile?.account?.accountKey
                }
                // Only a profile with a QR code URL starts a bitmap load; the loaded result is
                // handed on together with the fragment and QrCodeBinder.
                profile?.qrCodeURL?.let { ImageLoader.loadBitmap(it) }?.let { t0_2.z(it, fragment, QrCodeBinder) }
            }
            else -> {
                val newSubscriptionState = p1 as IdSubscriptions
                (view as SubscriptionsFragment).let {
                    it.subscriptionState = newSubscriptionState
                    it.updateSubscriptionsUi()
                }
            }
        }
        return Unit
    }
}
