/*
 * Invoked with a success flag that it ignores, removes the Scid account from the repository state
 * and from the profile store's friends, then marks it Strangers.
 */
package app.friends3

import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.IdSocialAccount

class AddScidAccountAction(
    val accountRepository: FriendsRepository,
    val accountId: AccountId
) : ((Boolean) -> Unit) {
    override operator fun invoke(success: Boolean) {
        accountRepository.dispatch(RemoveAction(IdSocialAccount.Scid(accountId)))
        // The profile store is optional; when it is null this step is skipped.
        accountRepository.profileStore?.dispatch(RemoveFriend(accountId))
        accountRepository.updateRelationshipStatus(listOf(IdSocialAccount.Scid(accountId)), IdRelationshipStatus.Strangers)
    }
}
