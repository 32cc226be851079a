/*
 * Turns a friend-request-accepted notification into a FriendNotification that carries the
 * requestee as an IdFriend, together with the given token args.
 */
package app.requests

import app.friends4.FriendNotification
import app.friends4.ProfileImageMapper
import app.friends4.SocialAccountConverter
import app.friends4.TokenArgs
import com.sellerex.id.IdFriend
import com.sellerex.websocket.proxy.protocol.notifications.friends.NotificationFriendRequestAccepted

object FriendRequestAcceptedMapper {

    /**
     * The requestee becomes the new friend. Returns null when its account carries no scid.
     */
    fun map(accepted: NotificationFriendRequestAccepted, args: TokenArgs): FriendNotification? {
        val requestee = accepted.requestee
        // A null conversion or a missing accountId both end the mapping with no notification.
        val accountId = SocialAccountConverter.fromProtocol(requestee.account)?.accountId ?: return null
        return FriendNotification(IdFriend(accountId.value, requestee.name, ProfileImageMapper.toProfileImage(requestee.image)), args)
    }
}
