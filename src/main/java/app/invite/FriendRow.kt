/*
 * A row for one friend in the invite list. isWithin matches any row for the same account id.
 * isAdjacentTo also needs the name, avatar, nickname, score and digit count to be equal, so a
 * change in any shown field makes two rows for that account differ. rank is the item layout.
 */
package app.invite

import app.friends4.FriendInfo
import app.ui.Comparable
import com.sellerex.id.R
import com.sellerex.id.model.ProfileImage

data class FriendRow(
    val friend: FriendInfo,
    val gameNickname: String?,
    val score: Int?,
    val scoreDigits: Int
) : Comparable
{
    val name = friend.name
    val avatar = friend.image

    override fun isAdjacentTo(other: Comparable): Boolean
    {
        return (other is FriendRow) && (
            other.name == name &&
                other.avatar == avatar &&
                other.gameNickname == gameNickname &&
                other.score == score &&
                other.scoreDigits == scoreDigits
            )
    }

    override fun isWithin(other: Comparable): Boolean
    {
        return (other is FriendRow) &&
            other.friend.accountId == friend.accountId
    }

    override val rank = R.layout.fragment_ingame_invite_to_play_list_item
}
