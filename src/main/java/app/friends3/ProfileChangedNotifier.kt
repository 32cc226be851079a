/*
 * Tells every registered relationship listener about each profile in a list. It notifies from a
 * copy of the repository's listener keys, taken under the map's lock.
 */
package app.friends3

import app.friends4.PublicProfile
import util.ListUtils

class ProfileChangedNotifier(
    val repository: FriendsRepository,
    val publicProfiles: List<PublicProfile>
) : Function0<Unit> {
    override fun invoke() {
        // Copy the listeners while holding the lock, then notify outside of it
        val listeners: Iterable<RelationshipListener> =
            synchronized(repository.profileChangedListeners) { ListUtils.toList(repository.profileChangedListeners.keys) }
        // Profiles are delivered listener by listener: two listeners and three profiles give six
        // onProfileUpdated calls.
        for (listener: RelationshipListener in listeners) {
            for (publicProfile: PublicProfile in publicProfiles) {
                listener.onProfileUpdated(publicProfile)
            }
        }
    }
}
