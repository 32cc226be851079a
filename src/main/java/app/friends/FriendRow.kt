/*
 * FriendRow is the list row for one friend, rendered with the layout given by rank. isWithin
 * matches rows by scid, and isAdjacentTo compares the displayed fields.
 */
package app.friends

import app.ui.Comparable
import com.sellerex.id.R
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.ProfileImage

internal data class FriendRow(
    val scid: AccountId,
    val name: String?,
    val image: ProfileImage,
    val relationship: IdRelationshipStatus?,
    val gameNickname: String?,
) : Comparable {

    override val rank: Int = R.layout.fragment_donate_list_friend

    /**
     * Relationship is not compared, so a change to it alone counts as the same content.
     */
    override fun isAdjacentTo(other: Comparable): Boolean =
        other is FriendRow && other.name == name && other.image == image && other.gameNickname == gameNickname

    override fun isWithin(other: Comparable): Boolean =
        other is FriendRow && other.scid == scid

}
