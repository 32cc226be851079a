package app.friends3

import com.android.billingclient.api.j0_2
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.IdSocialAccount

class StrangerRelationshipSetter(
        val callback: AccountRepository,
        val account: IdSocialAccount
) : Function1<Boolean, Unit> {
    /**
     * The Boolean is ignored. The account is dispatched first, then marked as Strangers.
     */
    override fun invoke(it: Boolean) {
        callback.dispatch(AccountAction(account))
        callback.updateRelationshipStatus(j0_2.b(account), IdRelationshipStatus.Strangers)
    }
}
