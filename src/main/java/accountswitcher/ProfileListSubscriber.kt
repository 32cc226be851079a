/*
 * Callback that rebuilds the fragment's list from its fixed accounts and otherAccounts plus each
 * profile map it receives, with no condition.
 */
package accountswitcher

import com.sellerex.id.IdAccount
import com.sellerex.id.model.AccountId
import api.SharedProfile

class ProfileListSubscriber(
        private val accounts: List<IdAccount>,
        private val otherAccounts: List<IdAccount>
) : (ProfileSelectorFragment, Map<AccountId, SharedProfile>) -> Unit {

    override fun invoke(
            fragment: ProfileSelectorFragment,
            state: Map<AccountId, SharedProfile>
    ) = fragment.updateAccounts(accounts, otherAccounts, state)
}
