package app.ui

import functions.BinaryFunction

/**
 * Replaces the store's accounts with the given list instead of merging them.
 */
internal object FriendsListSetter : BinaryFunction<AccountsStore, List<Any?>, Unit> {
    override fun invoke(store: AccountsStore, accounts: List<Any?>) {
        store.accounts = accounts
    }
}
