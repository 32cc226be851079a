/*
 * Turns a pending-friend-requests protocol notification into a FriendRequestsPendingNotification,
 * wrapping each sender in a PendingFriend and rejecting inconsistent payloads.
 */
package app.contracts

import app.friends4.FriendRequestsPendingNotification
import app.friends4.PendingFriend
import app.friends4.TokenArgs
import com.sellerex.websocket.proxy.protocol.notifications.promotion.FriendRequestSender
import com.sellerex.websocket.proxy.protocol.notifications.promotion.NotificationFriendRequestsPending

internal object FriendRequestMapper {

    @JvmStatic
    fun List<FriendRequestSender>.toFriendRequestList(): ArrayList<PendingFriend> {
        val friendList = ArrayList<PendingFriend>()
        forEach {
            friendList.add(
                PendingFriend(it)
            )
        }
        return friendList
    }

    @JvmStatic
    fun mapFriendRequestsPending(
        nap: NotificationFriendRequestsPending,
        tokenArgs: TokenArgs
    ): FriendRequestsPendingNotification? {
        // Returns null for a null or empty token, for an empty sender list, or when the pending
        // count is below the number of senders listed. A count of 2 with 3 senders is rejected; a
        // count of 5 with 3 senders is kept.
        val token = nap.token?.takeIf { it.isNotEmpty() } ?: return null
        val fromList = nap.fromList.toFriendRequestList()
        if (fromList.isEmpty()) return null

        val count = nap.count
        if (count < fromList.size) return null

        val onlyNewRequests = nap.onlyNewRequests
        return FriendRequestsPendingNotification(
            name = token,
            friendRequests = fromList,
            pendingCount = count,
            incomingBlocked = onlyNewRequests,
            tokenArgs = tokenArgs,
        )
    }
}
