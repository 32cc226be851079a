/*
 * Wraps a friend's account, name, image, relationship and request-blocking flag as a list row. The
 * secondary constructor builds one from a FriendInfo by wrapping its account id as a Scid account.
 * The row reports a layout resource as its rank, and isWithin matches rows on account alone.
 */
package app.profile

import com.sellerex.id.R
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.model.ProfileImage
import app.friends4.FriendInfo
import app.ui.Comparable

internal data class FriendRow(
        val account: IdSocialAccount,
        val name: String?,
        val image: ProfileImage,
        val relationship: IdRelationshipStatus,
        val blockIncomingFriendRequests: Boolean
) : Comparable {

    constructor(friend: FriendInfo) : this(
            IdSocialAccount.Scid(friend.accountId),
            friend.name,
            friend.image,
            friend.relationship,
            friend.blockIncomingFriendRequests
    )

    override val rank = R.layout.fragment_profile_list_item_friend
    /**
     * Two rows count as adjacent when name and image match and both are, or both are not, Friends;
     * a change between other relationship states does not break adjacency.
     */
    override fun isAdjacentTo(other: Comparable) = other is FriendRow && name == other.name && image == other.image &&
            (relationship !is IdRelationshipStatus.Acquaintance.Friends) == (other.relationship !is IdRelationshipStatus.Acquaintance.Friends)
    override fun isWithin(other: Comparable) = other is FriendRow && other.account == account
}
