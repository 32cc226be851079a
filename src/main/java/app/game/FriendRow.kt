/*
 * Models one friend row in the game list for the Comparable contract. Identity is the accountId
 * alone, and content is every shown field except accountId.
 */
package app.game

import app.ui.Comparable
import com.sellerex.id.R
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.ProfileImage

data class FriendRow(
    val accountId: AccountId,
    override val name: String?,
    val image: ProfileImage,
    val relationship: IdRelationshipStatus,
    val gameNickname: String?,
    override val score: Int?,
    val scoreDigits: Int
) : NamedRow {

    val layoutId: Int = R.layout.fragment_game_list_friend

    /**
     * rank is the layout resource id, so every FriendRow has the same rank.
     */
    override val rank: Int
        get() = layoutId

    /**
     * True only against another FriendRow whose name, image, relationship, nickname, score and
     * scoreDigits all match. accountId is not compared.
     */
    override fun isAdjacentTo(other: Comparable): Boolean {
        if (other !is FriendRow) {
            return false
        }
        return name == other.name &&
                image == other.image &&
                relationship == other.relationship &&
                gameNickname == other.gameNickname &&
                score == other.score &&
                scoreDigits == other.scoreDigits
    }

    /**
     * Same row when the accountIds match, whatever the other fields hold.
     */
    override fun isWithin(other: Comparable): Boolean {
        return other is FriendRow && accountId == other.accountId
    }
}
