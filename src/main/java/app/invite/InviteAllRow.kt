/*
 * Single invite-all row that matches only itself in both comparisons and uses the invite-all item
 * layout as its rank.
 */
package app.invite

import app.ui.Comparable
import com.sellerex.id.R

object InviteAllRow : Comparable
{
    override val rank = R.layout.fragment_ingame_invite_to_play_list_item_invite_all

    override fun isAdjacentTo(other: Comparable): Boolean
    {
        return other == this
    }

    override fun isWithin(other: Comparable): Boolean
    {
        return other == this
    }
}
