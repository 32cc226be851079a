/*
 * Wraps a friend and an acquaintance relationship as a list row that can be compared with other
 * rows by identity and by content.
 */
package app.friends2

import app.friends4.FriendInfo
import app.ui.Comparable
import com.sellerex.id.R
import com.sellerex.id.model.IdRelationshipStatus

class FriendRow(val friend: FriendInfo, val relationship: IdRelationshipStatus.Acquaintance) : Comparable {
    /**
     * True when name, image and relationship date all match, so the row would show the same
     * content.
     */
    override fun isAdjacentTo(other: Comparable): kotlin.Boolean = other is FriendRow && friend.name == other.friend.name && friend.image == other.friend.image && relationship.date == other.relationship.date
    /**
     * Rows count as the same item when they share an account id, even if their content differs.
     */
    override fun isWithin(other: Comparable): kotlin.Boolean = other is FriendRow && other.friend.accountId == friend.accountId
    /**
     * The rank is the row's layout resource id.
     */
    override val rank: Int = R.layout.fragment_ingame_friend_requests_item_friend_request
    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is FriendRow) return false
        if (friend != other.friend) return false
        if (relationship != other.relationship) return false
        return true
    }

    override fun hashCode(): kotlin.Int {
        var result = friend.hashCode()
        result = 31 * result + relationship.hashCode()
        return result
    }

    override fun toString(): kotlin.String = "FriendRow(friend=$friend, relationship=$relationship)"
}
