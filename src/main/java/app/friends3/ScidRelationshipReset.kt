package app.friends3

import com.android.billingclient.api.j0_2
import com.sellerex.id.SupercellId
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.IdSocialAccount

class ScidRelationshipReset(val callback: AccountRepository, val accountId: AccountId) : Function1<Boolean, Unit> {
    /**
     * The Boolean is ignored. One received invite is taken off the counters before the
     * relationship becomes Strangers.
     */
    override fun invoke(it: Boolean) {
        callback.dispatch(AccountAction(IdSocialAccount.Scid(accountId)))
        SupercellId.getSharedServices().countersQueue().dispatch(AddReceivedInvitesAction(-1))
        callback.updateRelationshipStatus(j0_2.b(IdSocialAccount.Scid(accountId)), IdRelationshipStatus.Strangers)
    }
}
