/*
 * Turns a protocol friend-request cancellation into a FriendRequestCancelledEvent.
 */
package app.friends4

import com.sellerex.websocket.proxy.protocol.notifications.friends.NotificationFriendRequestCancelled

object FriendRequestCancelledMapper {

    fun toEvent(cancelled: NotificationFriendRequestCancelled, holder: TokenArgs): FriendRequestCancelledEvent? {
        // The elvis return exits before the constructor runs, so a requester account that does not
        // convert gives null instead of an event.
        return FriendRequestCancelledEvent(SocialAccountConverter.fromProtocol(cancelled.requesterAccount)
            ?: return null, holder)
    }

}
