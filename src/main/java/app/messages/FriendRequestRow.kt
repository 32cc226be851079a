/*
 * A friend-request row in the messages list, with checks for whether two rows show the same friend
 * and whether their shown content matches.
 */
package app.messages

import app.friends4.FriendInfo
import app.ui.Comparable
import com.sellerex.id.R
import com.sellerex.id.model.IdRelationshipStatus

data class FriendRequestRow(val friend: FriendInfo, val relationship: IdRelationshipStatus.Acquaintance):
    Comparable {
    /**
     * Content check: name, image and relationship must all match; account id is not compared, and
     * any other row type gives false.
     */
    override fun isAdjacentTo(other: Comparable): Boolean {
        val otherFriend = other as? FriendRequestRow ?: return false
        return this.friend.name == otherFriend.friend.name &&
            this.friend.image == otherFriend.friend.image &&
            this.relationship == otherFriend.relationship
    }

    /**
     * Identity check by account id; for example, a renamed friend gives true here but false in
     * isAdjacentTo.
     */
    override fun isWithin(other: Comparable) =
        other is FriendRequestRow && other.friend.accountId == friend.accountId

    /**
     * Every friend-request row shares this rank, the id of its item layout.
     */
    override val rank: Int
        get() = layoutRes

    private val layoutRes: Int
        get() = R.layout.fragment_messages_list_item_friend_request
}
