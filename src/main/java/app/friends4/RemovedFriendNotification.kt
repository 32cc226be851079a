package app.friends4

import com.sellerex.id.model.IdSocialAccount

/**
 * Carries the account removed from the friend list, as built by
 * FriendNotificationMapper.fromFriendRemoved.
 */
class RemovedFriendNotification(
    val account: IdSocialAccount,
    args: TokenArgs
) : Notification2(args) {
}
