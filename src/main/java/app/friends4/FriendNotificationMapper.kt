/*
 * Converts friend-related websocket protocol notifications into app notification objects and
 * parses avatar strings. Each converter first runs the protocol account through
 * SocialAccountConverter and returns null when that gives nothing. NotificationMapper2 returns
 * that null as its own result. The TokenArgs passed in go to the new notification unchanged.
 */
package app.friends4

import android.graphics.Color
import app.ui.Avatar
import app.ui.AvatarBackground
import com.sellerex.websocket.proxy.protocol.notifications.friends.NotificationFriendRemoved
import com.sellerex.websocket.proxy.protocol.notifications.friends.NotificationFriendRequestRejected
import com.sellerex.websocket.proxy.protocol.notifications.invitetoplay.NotificationInviteToPlayRejected

object FriendNotificationMapper {
    fun fromFriendRemoved(
        removed: NotificationFriendRemoved,
        args: TokenArgs
    ): RemovedFriendNotification? {
        // Returns null, so no notification is produced, when the removed account cannot be
        // converted.
        val account= SocialAccountConverter.fromProtocol(removed.removedAccount) ?: return null
        return RemovedFriendNotification(account,args)
    }

    /**
     * The requestee turned the request down. Null when its account cannot be converted.
     */
    fun fromRequestRejected(rejected: NotificationFriendRequestRejected, args: TokenArgs): AddSocialAccount? {
        val account = SocialAccountConverter.fromProtocol(rejected.requesteeAccount) ?: return null
        return AddSocialAccount(account, args)
    }

    /**
     * The invitee turned the invite to play down. Null when its account carries no scid.
     */
    fun fromInviteToPlayRejected(rejected: NotificationInviteToPlayRejected, args: TokenArgs): AccountInvite? {
        val accountId = SocialAccountConverter.fromProtocol(rejected.inviteeAccount)?.accountId ?: return null
        return AccountInvite(accountId, args)
    }

    fun parseAvatar(avatarString: String): Avatar {
        // Example: "0,star,#FF0000,#0000FF" splits into four parts with a leading 0, giving logo
        // name star on a red-to-blue background.
        val arr = avatarString.split(",").toTypedArray()

        // Any other part count or first part falls back to the default avatar, but a malformed
        // color part makes Color.parseColor throw instead of falling back.
        if (arr.size == 4 && arr[0] == "0") {
            // Valid format: 0,logo_key,light_hex_color,dark_hex_color
            return Avatar(
                name = arr[1],
                background = AvatarBackground(
                    startColor = Color.parseColor(arr[2]),
                    endColor = Color.parseColor(arr[3])
                )
            )
        }

        return Avatar.defaultAvatar
    }
}
