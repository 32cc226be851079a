/*
 * Callback that rebuilds the fragment's account list with the given profiles only while no profile
 * rows are shown.
 */
package accountswitcher

import com.sellerex.id.IdAccount
import com.sellerex.id.model.AccountId
import api.SharedProfile

class ProfileListSuccessHandler(
        private val accounts: List<IdAccount>,
        private val otherAccounts: List<IdAccount>
) : (ProfileSelectorFragment, Map<AccountId, SharedProfile>) -> Unit {
    override fun invoke(fragment: ProfileSelectorFragment, state: Map<AccountId, SharedProfile>) {
        val rows = fragment.rows
        when {
            // A null rows makes this test null != false, which is true, so the update also runs
            // before any rows exist.
            rows?.none { it is ProfileRow || it is NotBoundProfileRow } != false ->
                fragment.updateAccounts(accounts, otherAccounts, state)
        }
    }
}
