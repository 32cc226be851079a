package app.publicprofile

import app.ui.Comparable
import com.sellerex.id.R
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.ProfileImage

data class FriendRow(
    val account: AccountId,
    val name: String?,
    val image: ProfileImage,
    val relationship: IdRelationshipStatus,
    val mutualFriends: Int,
    val blockIncomingFriendRequests: Boolean,

) : Comparable {

    /**
     * Compares name, the relationship's concrete class and mutual friend count, not the account.
     */
    override fun isAdjacentTo(other: Comparable): Boolean {
        val row = other as? FriendRow ?: return false
        return name == row.name && relationship::class.java == row.relationship::class.java
            && mutualFriends == row.mutualFriends
    }

    /**
     * Two rows are the same item when their account ids match.
     */
    override fun isWithin(other: Comparable): Boolean {
        val row = other as? FriendRow ?: return false
        return row.account == account
    }

    /**
     * Rank is the layout resource, so all friend rows share one rank.
     */
    override fun getRank(): Int {
        return layoutResId
    }

    val layoutResId = R.layout.fragment_public_profile_list_item_friend


    /**
     * Copies every other field unchanged.
     */
    fun withRelationship(relationship: IdRelationshipStatus): FriendRow {
        return FriendRow(account, name, image, relationship, mutualFriends, blockIncomingFriendRequests)
    }
}
