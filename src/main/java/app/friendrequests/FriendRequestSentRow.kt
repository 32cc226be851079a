/*
 * List row for a sent friend request. isWithin matches rows by account, while isAdjacentTo
 * compares only name and image, leaving relationship and the block flag out of it.
 */
package app.friendrequests

import app.ui.Comparable
import com.sellerex.id.R
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.model.ProfileImage

data class FriendRequestSentRow(
  val account: IdSocialAccount,
  val name: String?,
  val image: ProfileImage,
  val relationship: IdRelationshipStatus,
  val blockIncomingFriendRequests: Boolean
) : Comparable {

  override val rank = R.layout.fragment_ingame_friend_requests_item_friend_request_sent

  override fun isWithin(other: Comparable): Boolean {
    return other is FriendRequestSentRow && other.account == account
  }

  override fun isAdjacentTo(other: Comparable): Boolean {
    if (other !is FriendRequestSentRow) return false
    return name == other.name && image == other.image
  }
}
