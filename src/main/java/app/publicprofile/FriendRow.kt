/*
 * List row for one friend on a public profile. It supplies the Comparable checks the row adapter
 * relies on, plus an ordering by relationship status.
 */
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
     * Rows are adjacent when name, the relationship's class and the mutual-friend count match;
     * account, image and the block flag are ignored.
     */
    override fun isAdjacentTo(other: Comparable): Boolean {
        val row = other as? FriendRow ?: return false
        return name == row.name && relationship::class.java == row.relationship::class.java
            && mutualFriends == row.mutualFriends
    }

    /**
     * Identity rests on the account alone, so the same account with a new relationship still
     * counts as the same row.
     */
    override fun isWithin(other: Comparable): Boolean {
        val row = other as? FriendRow ?: return false
        return row.account == account
    }

    /**
     * The rank is the layout resource id, so every FriendRow shares one rank.
     */
    override val rank: Int
        get() = layoutResId

    val layoutResId = R.layout.fragment_public_profile_list_item_friend


    /**
     * Copies every other field unchanged, which keeps isWithin true against the original row.
     */
    fun withRelationship(relationship: IdRelationshipStatus): FriendRow {
        return FriendRow(account, name, image, relationship, mutualFriends, blockIncomingFriendRequests)
    }

    companion object {
        /**
         * Friends first, then received and sent requests, then strangers; the sort is stable, so
         * rows keep their earlier order within a status.
         */
        val compareByStatus: Comparator<FriendRow> = compareBy {
            when (it.relationship) {
                is IdRelationshipStatus.Acquaintance.Friends -> 0
                is IdRelationshipStatus.Acquaintance.RequestReceived -> 1
                is IdRelationshipStatus.Acquaintance.RequestSent -> 2
                IdRelationshipStatus.Strangers -> 3
            }
        }
    }
}
