/*
 * A single header row ranked by its layout id; it matches only itself, by identity, in both
 * isAdjacentTo and isWithin.
 */
package app.game

import app.ui.Comparable
import com.sellerex.id.R

object TopFriendsHeaderRow : Comparable {

    override val rank: Int = R.layout.fragment_game_list_top_friends_header

    override fun isAdjacentTo(other: Comparable): Boolean {
        return this === other
    }

    override fun isWithin(other: Comparable): Boolean {
        return this === other
    }
}
