/*
 * Picks the in-game friends not yet tied to any known account and fetches their profiles. An
 * account counts as known when it is the SCID of a sent invite or friend, or the account of an
 * app-account invite.
 */
package onboarding

import app.friends4.Friends
import app.friends4.IngameFriendInfo
import kotlinx.coroutines.Deferred
import com.sellerex.id.IdIngameFriend
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdSocialAccount

internal object UnlinkedIngameFriends : (Friends) -> Deferred<List<IngameFriendInfo>> {

    override fun invoke(friends: Friends): Deferred<List<IngameFriendInfo>> {
        val ingameFriends = SupercellId.ingameFriends
        val linkedBySCIDs = (friends.sentInvites + friends.friends).mapTo(mutableListOf()) {
            IdSocialAccount.Scid(it.accountId)
        }
        val linkedByAppAccounts = friends.sentInvitesToAppAccount.mapTo(mutableListOf()) {
            IdSocialAccount.AppAccount(it.account)
        }

        // Duplicates across the sources collapse into one set, and the filter below checks
        // membership with equals on IdSocialAccount values.
        val linkedAccounts = (linkedByAppAccounts + linkedBySCIDs).toSet()

        // If every in-game friend is already linked, an empty list is still passed to
        // fetchProfilesByIngameFriends.
        return SupercellId.sharedServices
                .profileApi
                .fetchProfilesByIngameFriends(
                        ingameFriends.filterTo(ArrayList()) { !linkedAccounts.contains(it.account) }) as Deferred<List<IngameFriendInfo>>
    }

}
