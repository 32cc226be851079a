/*
 * Adds one account to a GlobalState's hidden shared accounts and returns a new GlobalState built
 * from the result. With a null state, the result hides only this account.
 */
package app.friends3

import app.friends4.GlobalState
import com.sellerex.id.model.AccountId
import util.ListUtils
import java.util.LinkedHashSet

data class HideSharedAccount(val sharedAccount: AccountId) : androidx.appcompat.app.b_2<GlobalState>() {
    override fun invoke(t: GlobalState?): GlobalState {
        val globalState: GlobalState? = t
        return if (globalState != null) {
            // The result is a set, so hiding an account that is already hidden leaves its size
            // unchanged.
            val hiddenAccounts: LinkedHashSet<AccountId> = ListUtils.plus(globalState.hiddenSharedAccounts, sharedAccount)
            GlobalState(hiddenAccounts)
        } else {
            GlobalState(setOf(sharedAccount))
        }
    }
}
