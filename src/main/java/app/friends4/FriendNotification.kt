/*
 * Notification carrying an IdFriend, plus the token fields Notification2 copies from TokenArgs.
 */
package app.friends4

import com.sellerex.id.IdFriend

class FriendNotification(
    val friend: IdFriend,
    args: TokenArgs
): Notification2(args) {
}
