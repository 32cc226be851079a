/*
 * Replaces the store's accounts with the given list. The cast is unchecked, so a wrong element
 * type fails only when it is read.
 */
package app.ui

import functions.BinaryFunction
import com.sellerex.id.IdAccount

internal object FriendsListSetter : BinaryFunction<AccountsStore, List<Any?>, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(store: AccountsStore, accounts: List<Any?>) {
        store.accounts = accounts as List<IdAccount>
    }
}
