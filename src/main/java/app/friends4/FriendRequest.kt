/*
 * Notification that carries a friend id and passes its token arguments to Notification2.
 */
package app.friends4

class FriendRequest(
    val friendId: String,
    holder: TokenArgs
) : Notification2(holder)
