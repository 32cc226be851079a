/*
 * Removes the given social account from the repository with RemoveAction, and then updates its
 * relationship status to Strangers.
 */
package app.friends3

import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.IdSocialAccount

class StrangerRelationshipSetter(
        val callback: FriendsRepository,
        val account: IdSocialAccount
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        callback.dispatch(RemoveAction(account))
        callback.updateRelationshipStatus(listOf(account), IdRelationshipStatus.Strangers)
    }
}
