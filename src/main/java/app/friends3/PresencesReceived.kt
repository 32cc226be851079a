/*
 * Passes a received presence map to the store as a ResetPresences action, which drops stored
 * accounts that are absent from this map.
 */
package app.friends3

import app.friends4.PresenceStatus
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdAppAccount

class PresencesReceived(
        val store: PresencesStore
) : Function1<Map<AccountId, Map<IdAppAccount, PresenceStatus>>, Unit> {
    override fun invoke(it: Map<AccountId, Map<IdAppAccount, PresenceStatus>>) {
        store.dispatch(ResetPresences(it))
    }
}
