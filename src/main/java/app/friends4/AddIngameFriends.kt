/*
 * Notification for a single friend id that is never persistent and never visible. Equality
 * compares only the class and friendId.
 */
package app.friends4

class AddIngameFriends(
    val friendId: String,
    holder: TokenArgs
) : VisibleNotification(holder) {
    override val isPersistent: Boolean
        get() = false

    override val visible: Boolean
        get() = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as AddIngameFriends

        if (friendId != other.friendId) return false

        return true
    }

    /**
     * isPersistent is always false, so it adds only a constant to the hash. Objects that are equal
     * by friendId therefore still hash alike.
     */
    override fun hashCode(): Int {
        var result = friendId.hashCode()
        result = 31 * result + isPersistent.hashCode()
        return result
    }

}
