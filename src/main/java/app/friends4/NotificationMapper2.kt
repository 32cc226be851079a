/*
 * Turns one incoming websocket NotificationMessage into a Notification2. It first builds the
 * TokenArgs that every result shares, then picks a per-kind mapper by the message kind. The game
 * account pid and pt come from the shared SupercellId config, not from the message. Kinds without
 * a branch, including an unset kind, yield null, as does any branch whose mapper returns null, so
 * callers must treat null as a message to ignore.
 */
package app.friends4

import app.contracts.FriendRequestMapper
import app.contracts.TextDirections
import app.donations.DonationAcceptedMapper
import app.ingame.AddIngameFriendsMapper
import app.requests.FriendRequestAcceptedMapper
import app.util.AppUtils
import app.system.toRefreshToken
import com.sellerex.id.SupercellId
import com.sellerex.websocket.proxy.protocol.notifications.NotificationMessage
import java.util.Date

object NotificationMapper2 {
    fun map(message: NotificationMessage): Notification2? {
        val gameAccountPid = SupercellId.sharedServices.config.gameAccountPid
        val gameAccountPt = SupercellId.sharedServices.config.gameAccountPt

        // A missing issuedAt falls back to the current time.
        val issuedAt = if (message.hasIssuedAt()) androidx.appcompat.app.w0_2.a(message.issuedAt) else Date()
        // Without an expiration the notification expires one day from now
        val expiration = if (message.hasExpiration()) androidx.appcompat.app.w0_2.a(message.expiration) else (Date().also { it.time += 86400000L })
        // Likewise a missing notBefore means now, so such a notification is valid at once.
        val notBefore = if (message.hasNotBefore()) androidx.appcompat.app.w0_2.a(message.notBefore) else Date()

        // Built once and handed to whichever mapper runs, so the result carries exactly these pid,
        // pt and dates.
        val args = TokenArgs(gameAccountPid, gameAccountPt, issuedAt, expiration, notBefore)

        // Each branch reads the payload accessor that matches its kind; for a protobuf oneof,
        // reading a different case's accessor would give that payload's default instance, so case
        // and accessor must stay paired.
        return when(message.kindCase) {
            NotificationMessage.KindCase.INVITE_TO_PLAY_RECEIVED -> AppUtils.buildInviteToPlay(message.inviteToPlayReceived, args)
            NotificationMessage.KindCase.FRIEND_REQUEST_CREATED -> NotificationMapper.toFriendRequestNotification(message.friendRequestCreated, args)
            NotificationMessage.KindCase.FRIEND_REQUEST_ACCEPTED -> FriendRequestAcceptedMapper.map(message.friendRequestAccepted, args)
            NotificationMessage.KindCase.FRIEND_REQUEST_REJECTED -> FriendNotificationMapper.fromRequestRejected(message.friendRequestRejected, args)
            NotificationMessage.KindCase.FRIEND_REQUEST_CANCELLED -> FriendRequestCancelledMapper.toEvent(message.friendRequestCancelled, args)
            NotificationMessage.KindCase.FRIEND_REMOVED -> FriendNotificationMapper.fromFriendRemoved(message.friendRemoved, args)
            NotificationMessage.KindCase.FRIEND_REQUESTS_PENDING -> FriendRequestMapper.mapFriendRequestsPending(message.friendRequestsPending, args)
            NotificationMessage.KindCase.ADD_INGAME_FRIENDS -> AddIngameFriendsMapper.map(message.addIngameFriends, args)
            NotificationMessage.KindCase.PROMOTION -> PromotionMapper.toPromotionNotification(message.promotion,args)
            NotificationMessage.KindCase.DONATION_ACCEPTED -> DonationAcceptedMapper.map(message.donationAccepted, args)
            NotificationMessage.KindCase.DONATION_REJECTED -> com.google.protobuf.p_2.f(message.donationRejected, args)
            NotificationMessage.KindCase.DONATION_RECEIVED -> com.google.protobuf.p_2.g(message.donationReceived, args)
            NotificationMessage.KindCase.PURCHASES_RECEIVED -> TextDirections.mapPurchasesReceived(message.purchasesReceived, args)
            NotificationMessage.KindCase.CUSTOM -> PromotionMapper.toCustomNotification(message.custom, args)
            NotificationMessage.KindCase.INVITE_TO_PLAY_REJECTED -> FriendNotificationMapper.fromInviteToPlayRejected(message.inviteToPlayRejected, args)
            // A ping becomes the result of the toRefreshToken extension, using the same args as
            // every other kind.
            NotificationMessage.KindCase.PING -> message.ping.toRefreshToken(args)
            else -> null
        }
    }
}
