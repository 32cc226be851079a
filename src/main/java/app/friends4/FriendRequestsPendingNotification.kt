/*
 * Notification summarizing pending friend requests, with their list, a count and whether incoming
 * requests are blocked. It overrides both isPersistent and visible to false.
 */
package app.friends4

class FriendRequestsPendingNotification(
    val name: String,
    val friendRequests: List<PendingFriend>,
    val pendingCount: Int,
    val incomingBlocked: Boolean,
    tokenArgs: TokenArgs,
): VisibleNotification(tokenArgs) {
    override val isPersistent: Boolean = false
    override val visible: Boolean = false

    /**
     * Compares the four constructor fields but not the token arguments. pendingCount is checked
     * apart from the list because the code never derives it from friendRequests.size.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FriendRequestsPendingNotification

        if (name != other.name) return false
        if (friendRequests != other.friendRequests) return false
        if (pendingCount != other.pendingCount) return false
        if (incomingBlocked != other.incomingBlocked) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + friendRequests.hashCode()
        result = 31 * result + pendingCount
        result = 31 * result + incomingBlocked.hashCode()
        // visible is constant false here, so equal objects still get equal hashes.
        result = 31 * result + visible.hashCode()
        return result
    }
}
