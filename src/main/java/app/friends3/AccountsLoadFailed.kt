/*
 * On a failed load, dispatches AcceptRequests to the repository with an empty list and the same
 * account ids.
 */
package app.friends3

import com.sellerex.id.model.AccountId

class AccountsLoadFailed(val repository: FriendsRepository, val accountIds: List<AccountId>) : Function1<Exception, Unit> {
    override fun invoke(it: Exception) {
        repository.dispatch(AcceptRequests(emptyList(), accountIds))
    }

}
