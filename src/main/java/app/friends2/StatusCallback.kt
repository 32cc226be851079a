/*
 * Turns a friends-service result into the rows of the friend requests screen and passes them to
 * the fragment. A Left holding Friends gives request rows sorted newest first with dividers
 * between them, or one message row when there are no received invites. A Right holding an error
 * gives a single error row, and null or any other value gives null, which the fragment shows as
 * loading.
 */
package app.friends2

import app.friends4.Friends
import app.ui.Either
import app.ui.ErrorRow
import app.ui.Left
import app.ui.MessageRow
import app.ui.Right
import app.ui.Comparable
import com.sellerex.id.model.IdRelationshipStatus.Acquaintance
import com.sellerex.id.util.NormalizedError

class StatusCallback(
    private val fragment: FriendRequestsFragment,
) : (Either<*, *>?) -> Unit {

    override fun invoke(result: Either<*, *>?) {
        val statusList: List<Comparable>? = when (result) {
            is Left -> {
                val friends = result.value as Friends
                if (friends.receivedInvites.size > 0) {
                    // Only invites with an Acquaintance relationship become rows; if none qualify
                    // the result is an empty list rather than the message row.
                    val rows = friends.receivedInvites.mapNotNull { friend ->
                        val relationship = friend.relationship
                        if (relationship is Acquaintance) {
                            FriendRow(friend, relationship)
                        } else {
                            null
                        }
                    }
                    val sorted = rows.sortedWith(RequestDateComparator())
                    val defaultStatus = DefaultStatusHolder.defaultStatus
                    // Every request after the first one is preceded by a divider row.
                    val withDividers = ArrayList<Comparable>()
                    // For rows A, B and C this yields A, divider, B, divider, C: n rows give 2n −
                    // 1 items, all dividers being the same shared instance.
                    for ((index, item) in sorted.withIndex()) {
                        withDividers.addAll(
                            if (index == 0) {
                                listOf(item)
                            } else {
                                listOf(*arrayOf<Comparable>(defaultStatus, item))
                            }
                        )
                    }
                    withDividers
                } else {
                    listOf(MessageRow("ingame_friend_requests_no_new_requests"))
                }
            }

            is Right -> {
                // The cast throws if a Right carries anything other than NormalizedError.
                val error = result.value as NormalizedError
                listOf(ErrorRow(error))
            }

            else -> null
        }

        val default = FriendRequestsFragment.defaultValue
        fragment.showRequests(defaultValue = statusList)
    }
}
