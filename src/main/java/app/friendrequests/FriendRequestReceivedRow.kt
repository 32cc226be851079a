/*
 * List row for a received friend request. isWithin matches rows by account id, and isAdjacentTo
 * compares the displayed name, image and request date.
 */
package app.friendrequests

import app.friends4.FriendInfo
import app.ui.Comparable
import com.sellerex.id.R
import com.sellerex.id.model.IdRelationshipStatus
import java.util.Date

data class FriendRequestReceivedRow(val friend: FriendInfo) : Comparable {

  override val rank = R.layout.fragment_ingame_friend_requests_item_friend_request

  override fun isWithin(other: Comparable): Boolean {
    return other is FriendRequestReceivedRow && other.friend.accountId == friend.accountId
  }

  override fun isAdjacentTo(other: Comparable): Boolean {
    if (other !is FriendRequestReceivedRow) return false
    return friend.name == other.friend.name &&
      friend.image == other.friend.image &&
      requestDate == other.requestDate
  }

  /**
   * Uses the Acquaintance date when the relationship carries one; for any other relationship it
   * falls back to a new Date for the current time on each read.
   */
  val requestDate: Date
    get() = (friend.relationship as? IdRelationshipStatus.Acquaintance)?.date ?: Date()
}
