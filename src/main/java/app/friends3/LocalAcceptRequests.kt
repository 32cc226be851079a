/*
 * Accepts received invites locally: invites from the given accounts move to the front of the
 * friends list and leave the received invites.
 */
package app.friends3

import androidx.appcompat.app.b_2

import app.friends4.Friends
import app.ui.Either
import app.ui.Left
import com.sellerex.id.model.AccountId
import com.sellerex.id.util.NormalizedError

data class LocalAcceptRequests(val accounts: List<AccountId>) : b_2<Either<Friends, NormalizedError>>() {
    override fun invoke(old: Either<Friends, NormalizedError>?): Either<Friends, NormalizedError>? {
        // When old is null or has no left value, it is returned as it is.
        val oldFriends = old?.left ?: return old
        val setOfAccountsToBeAccepted = accounts.toSet()
        // An empty account list changes nothing. For example, accounts [A] with invites [A, B]
        // give friends [A, then the old friends] and invites [B].
        if(setOfAccountsToBeAccepted.isEmpty()) return old
        return Left(oldFriends.copy(
                friends = oldFriends.receivedInvites.filter { setOfAccountsToBeAccepted.contains(it.accountId) }.plus(oldFriends.friends),
                receivedInvites = oldFriends.receivedInvites.filterNot { setOfAccountsToBeAccepted.contains(it.accountId) }
        ))
    }
}
