package app.ui

import com.sellerex.id.IdAccount

/**
 * Keeps the accounts that the SDK's other apps shared as the store's accounts.
 */
internal object SharedAccountsCallback : (AccountsStore, List<IdAccount>) -> Unit {
    override fun invoke(store: AccountsStore, accounts: List<IdAccount>) {
        store.accounts = accounts
    }
}
