package app.friends3

import app.friends4.Friends
import app.ui.Either
import app.ui.Left
import com.sellerex.id.model.AccountId

data class LocalAcceptRequests(val accounts: List<AccountId>) : StoreTransformer<Either<Friends>?> {
    override fun invoke(old: Either<Friends>?): Either<Friends>? {
        // Null, a Right or an empty account list returns the input unchanged.
        val oldFriends = old?.leftOrNull() ?: return old
        val setOfAccountsToBeAccepted = accounts.toSet()
        if(setOfAccountsToBeAccepted.isEmpty()) return old
        // Matching invites are placed before existing friends; accounts with no received invite
        // are ignored.
        return Left(oldFriends.copy(
                friends = oldFriends.receivedInvites.filter { setOfAccountsToBeAccepted.contains(it.accountId) }.plus(oldFriends.friends),
                receivedInvites = oldFriends.receivedInvites.filterNot { setOfAccountsToBeAccepted.contains(it.accountId) }
        ))
    }
}
