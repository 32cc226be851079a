/*
 * Confirm-dialog callback that removes a profile row's account. It logs a click, hides the shared
 * account when the row has shared accounts and forgets the local account if there is one. It then
 * rebuilds the fragment's list without that scid.
 */
package accountswitcher

import analytics.trackEvent
import app.friends3.HideSharedAccount
import app.dialogs2.ConfirmDialogFragment2
import com.sellerex.id.SupercellId

class RemoveAccountAction(private val row: ProfileRow,
                          private val fragment: ProfileSelectorFragment)
    : (ConfirmDialogFragment2) -> Unit {
    /**
     * The dialog parameter shadows the fragment property, so the selector is reached through
     * this.fragment.
     */
    override fun invoke(fragment: ConfirmDialogFragment2) {
        SupercellId.trackEvent("Saved Credentials", "click")

        val hasSharedAccounts = row.sharedAccounts.isNotEmpty()
        val scid = row.scid
        when {
            hasSharedAccounts -> SupercellId.sharedServices.globalState
                    .dispatch(HideSharedAccount(scid))
        }
        when (val account = row.localAccount) {
            null -> Unit
            else -> SupercellId.forgetAccount(scid.value, account.email)
        }
        val accounts = this.fragment.accounts.filterNot { it.accountId == scid }
        val loggedInAccounts =
                this.fragment.loggedInAccounts.filterNot { it.accountId == scid }
        val accountDetails = this.fragment.accountDetails.filterKeys { it != scid }
        this.fragment.updateAccounts(accounts, loggedInAccounts, accountDetails)
        this.fragment.updateEmptyState()
    }
}
