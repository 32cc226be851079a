package app.publicprofile

import app.friends4.PresenceStatus
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdAppAccount

/**
 * Presence listener of the public profile screen: keeps the shown account's app accounts and
 * refreshes the online indicator.
 */
class SocialAccountMapUpdater(private val screen: PublicProfileScreen) : (Map<AccountId, Map<IdAppAccount, PresenceStatus>>?) -> Unit {
    override fun invoke(presences: Map<AccountId, Map<IdAppAccount, PresenceStatus>>?) {
        val accountId = screen.account?.accountId
        screen.appAccountStates = accountId?.let { presences?.get(it) }
        screen.updateFriendIndicators(screen.profile)
    }
}
