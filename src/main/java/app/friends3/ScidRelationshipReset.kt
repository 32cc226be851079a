/*
 * Removes the Scid account from the repository, dispatches a change of -1 to the received-invites
 * badge count, and then marks that account as Strangers, in that order.
 */
package app.friends3

import com.sellerex.id.SupercellId
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.IdSocialAccount

class ScidRelationshipReset(val callback: FriendsRepository, val accountId: AccountId) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        callback.dispatch(RemoveAction(IdSocialAccount.Scid(accountId)))
        SupercellId.sharedServices.notificationBadge.dispatch(AddReceivedInvitesAction(-1))
        callback.updateRelationshipStatus(listOf(IdSocialAccount.Scid(accountId)), IdRelationshipStatus.Strangers)
    }
}
