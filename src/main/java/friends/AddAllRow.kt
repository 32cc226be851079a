/*
 * A list row that carries the friend count and whether friends ever existed. Its rank is its
 * layout resource id.
 */
package friends

import app.ui.Comparable
import com.sellerex.id.R

data class AddAllRow(
    val friendsCount: Int,
    val friendsDidExist: Boolean
) : Comparable {

    override val rank: Int = R.layout.fragment_ingame_friends_list_item_invite_all

    override fun isAdjacentTo(other: Comparable): Boolean = when (other) {
        is AddAllRow -> friendsCount == other.friendsCount &&
                friendsDidExist == other.friendsDidExist
        else -> false
    }

    /**
     * Any two invite-all rows count as the same item, and isAdjacentTo then compares their count
     * and flag.
     */
    override fun isWithin(other: Comparable): Boolean = other is AddAllRow
}
