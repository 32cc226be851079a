/*
 * Holds an observable map from each account to its per-app presence statuses. loadAccounts passes
 * the presence API's getPresences call, PresencesReceived(this) and IgnoreError to t0_2.u, while
 * updateAccounts dispatches a change for one account.
 */
package app.friends3

import androidx.core.widget.t0_2
import app.friends4.PresenceStatus
import com.sellerex.id.SupercellId
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdAppAccount

class PresencesStore : ObservableValue<Map<AccountId, Map<IdAppAccount, PresenceStatus>>>() {
    fun loadAccounts() {
        t0_2.u(
            SupercellId.sharedServices
                .presenceApi.getPresences(),
            PresencesReceived(this), IgnoreError, null
        )
    }

    fun updateAccounts(account: AccountId, presenceStatus: Map<IdAppAccount, PresenceStatus>?) {
        // A null status puts the account only in removed; a non-null map puts it only in added.
        dispatch(UpdatePresences(
            added = presenceStatus?.let { mapOf(Pair(account, it)) } ?: mapOf(),
            removed = if (presenceStatus == null) setOf(account) else emptySet()
        ))
    }
}
