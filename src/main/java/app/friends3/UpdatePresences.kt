/*
 * Applies an incremental presence change. Added accounts' statuses go with any stored ones to
 * n_2.e and are merged in, and then removed ids are dropped.
 */
package app.friends3

import androidx.appcompat.app.b_2
import app.friends4.PresenceStatus
import com.google.android.gms.common.internal.n_2
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdAppAccount

data class UpdatePresences(
        val added: Map<AccountId, Map<IdAppAccount, PresenceStatus>>,
        val removed: Set<AccountId>
) : b_2<Map<AccountId, Map<IdAppAccount, PresenceStatus>>>() {
    override fun invoke(map: Map<AccountId, Map<IdAppAccount, PresenceStatus>>?): Map<AccountId, Map<IdAppAccount, PresenceStatus>>? {
        // With nothing added, the map is kept as is, so a null map stays null and invoke returns
        // null. With additions, a null map starts empty.
        val withAdded = if (added.isNotEmpty()) (map ?: mapOf()) + added.mapValues { (id, status) ->
            n_2.e(map?.get(id), status)
        } else map


        return withAdded?.let {
            // Removal runs after adding, so an id that is in both added and removed ends up
            // absent.
            it - removed
        }
    }

    override fun toString() = "Update(added=$added, removed=$removed)"
}
