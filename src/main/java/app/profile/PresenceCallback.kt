/*
 * Handles two kinds of callback, chosen by kind. With 0, it links the profile fragment's
 * online-status indicator to an avatar view. With any other value, it pushes a public profile's
 * presence into the shared presence store when web-socket presence is off. It then passes a change
 * notice for that profile to a1_2.b.
 */
package app.profile

import android.widget.ImageView
import com.google.protobuf.p_2
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.view.MyAvatarView
import app.friends3.FriendsRepository
import app.friends3.ProfileChangedNotifier
import app.friends4.PublicProfile
import androidx.lifecycle.a1_2

class PresenceCallback(private val owner: Any, private val kind: Int) : Function1<Any, Unit> {
    override fun invoke(arg: Any) {
        if (kind == 0) {
            val avatar = arg as MyAvatarView
            val fragment = owner as ProfileFragment
            // If the indicator is missing from the view cache, nothing happens.
            val indicator = fragment.findCachedView(R.id.online_status_indicator) as ImageView?
            if (indicator != null) {
                p_2.h(indicator, avatar)
            }
        } else {
            val profile = arg as PublicProfile
            if (SupercellId.sharedServices.config.webSocketPresenceEnable.not()) {
                val account = profile.account
                // Accounts of other types skip the presence update but still send the notice.
                if (account is IdSocialAccount.Scid) {
                    val sharedLoader = SupercellId.sharedServices.presences
                    sharedLoader.updateAccounts(
                        account.scid,
                        profile.presence?.presenceByAccount
                    )
                }
            }
            val notifier = ProfileChangedNotifier(owner as FriendsRepository, listOf(profile))
            a1_2.b(notifier)
        }
    }
}
