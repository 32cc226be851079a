package app.friends4

/**
 * Notification that carries the friend id; the holder goes to Notification.
 */
class FriendRequest(
    val friendId: String,
    holder: ActivityChooserPopupHolder
) : Notification(holder)
