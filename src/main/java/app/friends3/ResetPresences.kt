/*
 * Resets the presence map to the received one. Each received account's statuses go with any stored
 * statuses to n_2.e, and stored accounts not received are removed.
 */
package app.friends3

import androidx.appcompat.app.b_2
import app.friends4.PresenceStatus
import com.google.android.gms.common.internal.n_2
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdAppAccount

data class ResetPresences(
        val presences: Map<AccountId, Map<IdAppAccount, PresenceStatus>>
) : b_2<Map<AccountId, Map<IdAppAccount, PresenceStatus>>>() {
    override fun invoke(map: Map<AccountId, Map<IdAppAccount, PresenceStatus>>?): Map<AccountId, Map<IdAppAccount, PresenceStatus>> {
        // Computed from the old keys before merging. For example, stored {A, B} and received {B,
        // C} gives removed {A}, so the output keys are {B, C}. A null map removes nothing and
        // starts empty.
        val removed: Set<AccountId> = map?.keys?.minus(presences.keys) ?: emptySet()

        val output = (map ?: mapOf()) + presences.mapValues { (id, statuses) ->
            n_2.e(map?.get(id), statuses)
        }
        return output - removed
    }

    override fun toString() = "ResetTo(presences=$presences)"
}
