package app.game

import com.sellerex.id.R
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.model.MyProfileImage
import app.ui.Comparable

/**
 * One row per list for the signed-in account; name and score come from NamedRow.
 */
data class OwnRow(
        val account: IdSocialAccount,
        override val name: String?,
        val image: MyProfileImage,
        val gameNickname: String?,
        override val score: Int?,
        val scoreDigits: Int
) : NamedRow {

    // Layout that draws this row
    override val rank: Int
        get() = R.layout.fragment_game_list_own

    // Any other own row stands for the same item
    override fun isWithin(other: Comparable): Boolean {
        return other is OwnRow
    }

    // We do a comparison of the input variables to see if the drawn contents would be different
    override fun isAdjacentTo(other: Comparable): Boolean {
        // The account is not compared, so a change of account alone is not redrawn. A row of
        // another type gives false.
        return (other as? OwnRow)?.let {
            it.name == name &&
            it.image == image &&
            it.gameNickname == gameNickname &&
            it.score == score &&
            it.scoreDigits == scoreDigits
        } ?: false
    }
}
