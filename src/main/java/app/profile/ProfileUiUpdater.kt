/*
 * Acts as two callbacks chosen by mode. Mode 0 refreshes a ProfileFragment's header from a profile
 * result. Any other value checks one account's entry in a map of per-account outcomes. In mode 0
 * the content view shows only for a loaded profile that needs no onboarding, and otherwise the
 * progress bar replaces it. The add-friends badge is refreshed last and Unit is returned.
 */
package app.profile

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import api.ErrorCodeException
import app.friends3.ProfileSource
import app.ui.Either
import app.ui.Left
import app.ui.Right
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.view.MyAvatarView
import com.sellerex.id.view.WidthAdjustingMultilineTextView

internal class ProfileUiUpdater(private val target: Any?, private val mode: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = when (mode) {
        0 -> {
            with(target as ProfileFragment) {
                // With a null profile the progress bar shows, the online indicator stays enabled
                // but its text is hidden, and the name falls back to gameAccountNickname.
                val profile = (value as ProfileSource?)?.resolveProfile()

                if (profile != null && !profile.needsOnboarding) {
                    findCachedView(R.id.profile_content)?.visibility = View.VISIBLE
                    (findCachedView(R.id.profile_progress_bar) as FrameLayout?)?.visibility = View.GONE
                } else {
                    findCachedView(R.id.profile_content)?.visibility = View.GONE
                    (findCachedView(R.id.profile_progress_bar) as FrameLayout?)?.visibility = View.VISIBLE
                }

                (findCachedView(R.id.online_status_indicator) as ImageView?)?.isEnabled = !(profile?.forcedOfflineStatus == true)
                (findCachedView(R.id.online_status_text) as TextView?)?.visibility = if (profile != null && !profile.forcedOfflineStatus) View.VISIBLE else View.GONE
                (findCachedView(R.id.profile_image) as MyAvatarView?)?.let { MyAvatarView.bindImage(it, profile?.profileImage) }

                (findCachedView(R.id.profile_name) as WidthAdjustingMultilineTextView?)?.text = profile?.name ?: SupercellId.sharedServices.config.gameAccountNickname

                ProfileFragment.updateAddFriendsBadge(this)
                Unit
            }
        }
        else -> {
            // Succeeds only if the request for this account succeeded
            val map = value as Map<IdSocialAccount, Either<Boolean, Throwable>>
            // Left yields true, a Right rethrows its Throwable, and an account missing from the
            // map throws ErrorCodeException("generic").
            when (val result = map[target as IdSocialAccount]) {
                is Left -> true
                is Right -> throw result.value
                else -> throw ErrorCodeException("generic")
            }
        }
    }
}
