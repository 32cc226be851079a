/*
 * Callback for invite results. It refreshes the shared friends list before anything else, then
 * merges the per-call error maps and takes the first error.
 */
package onboarding

import com.sellerex.id.SupercellId
import com.sellerex.id.util.NormalizedError

internal object FriendsResultHandler : (InviteFriendsFragment, List<Map<String, Exception>>) -> Unit {

    override fun invoke(inviteFriends: InviteFriendsFragment, result: List<Map<String, Exception>>) {
        val friends = SupercellId.sharedServices.friends
        friends.refresh()

        // A linked map keeps insertion order, so the first error comes from the earliest map; a
        // duplicate key keeps its first position but takes the later exception.
        val map = linkedMapOf<String, Exception>()
        result.forEach { innerMap ->
            map.putAll(innerMap)
        }

        // The first error is only read; nothing is shown to the user.
        map.values.firstOrNull()
                ?.let {
                    it.localizedMessage
                    NormalizedError.serverCodePattern
                    NormalizedError.fromException(it)
                }
    }
}
