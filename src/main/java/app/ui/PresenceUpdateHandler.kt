/*
 * Turns each incoming per-account presence map into SupercellId presence updates. The last map
 * seen is kept in a shared ObjectRef, so later calls send only differences. Accounts with an empty
 * inner map are dropped first. When no previous map is stored, all presences are reset. Otherwise
 * the update sends blank entries for vanished accounts plus fresh entries for changed ones.
 */
package app.ui

import app.friends4.PresenceStatus
import com.sellerex.id.IdPresence
import com.sellerex.id.SupercellId
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdAppAccount
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref

internal class PresenceUpdateHandler(
    private val previousAccounts: Ref.ObjectRef<Map<AccountId, Map<IdAppAccount, PresenceStatus>>?>,
    private val presenceMapper: SupercellIdController,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val incomingMap = value as Map<AccountId, Map<IdAppAccount, PresenceStatus>>?
        val currentAccounts = if (incomingMap != null) {
            // Insertion order is kept; for example {A:{x:online}, B:{}} becomes {A:{x:online}}.
            val filtered = LinkedHashMap<AccountId, Map<IdAppAccount, PresenceStatus>>()
            for (entry in incomingMap.entries) {
                val keep = entry.value
                if (keep.isNotEmpty()) {
                    filtered[entry.key] = keep
                }
            }
            filtered
        } else {
            null
        }
        val previous = previousAccounts.element
        // The stored map is replaced before comparing, so a null input stores null and the next
        // call takes the full reset path.
        previousAccounts.element = currentAccounts
        if (previous == null) {
            // First update: replace all presences with the current state
            val allAccounts: Map<AccountId, Map<IdAppAccount, PresenceStatus>> =
                currentAccounts ?: emptyMap()
            val presences = ArrayList<IdPresence>()
            for (entry in allAccounts.entries) {
                presences.addAll(
                    SupercellIdController.buildPresences(presenceMapper, entry)
                )
            }
            // With a null current map this resets presences to an empty list.
            SupercellId.resetPresences(presences)
            return
        }
        val changed: Map<AccountId, Map<IdAppAccount, PresenceStatus>> = if (currentAccounts != null) {
            val diff = LinkedHashMap<AccountId, Map<IdAppAccount, PresenceStatus>>()
            for (entry in currentAccounts.entries) {
                // Inner maps are compared by map equality; an account missing from previous counts
                // as changed.
                if (previous[entry.key] != entry.value) {
                    diff[entry.key] = entry.value
                }
            }
            diff
        } else {
            emptyMap()
        }
        val cleared = LinkedHashMap<AccountId, Map<IdAppAccount, PresenceStatus>>()
        for (entry in previous.entries) {
            // Empty accounts were filtered out above, so an account whose inner map became empty
            // also counts as cleared here.
            if (currentAccounts?.get(entry.key) == null) {
                cleared[entry.key] = entry.value
            }
        }
        val presences = ArrayList<IdPresence>()
        for (entry in changed.entries) {
            presences.addAll(
                SupercellIdController.buildPresences(presenceMapper, entry)
            )
        }
        // Cleared accounts come first as presences holding only the account id, false and nulls,
        // then the changed ones; previous {A,B} with current {A changed} gives [B blank, A's
        // presences].
        val removed = cleared.keys.map { accountId ->
            IdPresence(accountId.value, null, null, false, null, null)
        } + presences
        // No update is sent when the combined list is empty.
        if (removed.isEmpty()) {
            return
        }
        SupercellId.updatePresences(removed)
    }
}
