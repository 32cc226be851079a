/*
 * Tells every registered profile-changed listener that each given social account now has the given
 * status, one call per listener and account pair.
 */
package app.friends3

import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.IdSocialAccount

class NotifyProfileChangedAction(
    val repository: FriendsRepository,
    val socialAccounts: List<IdSocialAccount>,
    val status: IdRelationshipStatus
) : () -> Unit {
    override fun invoke() {
        // Copying the keys under the map's lock means listeners run without holding it, and later
        // map changes do not touch this snapshot.
        val profileChangedListeners = synchronized(repository.profileChangedListeners) {
            repository.profileChangedListeners.keys.toList()
        }
        for (listener in profileChangedListeners) {
            for (acc in socialAccounts) {
                listener.onRelationshipChanged(acc, status)
            }
        }
    }
}
