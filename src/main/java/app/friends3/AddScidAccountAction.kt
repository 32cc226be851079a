package app.friends3

import com.android.billingclient.api.j0_2
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.IdSocialAccount

class AddScidAccountAction(
    val accountRepository: FriendsRepository,
    val accountId: AccountId
) : ((Boolean) -> Unit) {
    /**
     * The success flag is ignored. The account action, the profile event (skipped when
     * profileStore is null) and the Strangers status are always applied, in that order.
     */
    override operator fun invoke(success: Boolean) {
        accountRepository.value = AccountAction(IdSocialAccount.Scid(accountId))
        accountRepository.profileStore?.value = AccountChangeEvent(accountId)
        accountRepository.updateRelationshipStatus(j0_2.b(IdSocialAccount.Scid(accountId)), IdRelationshipStatus.Strangers)
    }
}
