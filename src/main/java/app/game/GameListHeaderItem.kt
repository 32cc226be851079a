/*
 * Singleton header row of the game list. Its rank is its layout resource, and it counts as within
 * only itself.
 */
package app.game

import app.ui.Comparable
import com.sellerex.id.R

object GameListHeaderItem : Comparable {
    override val rank: Int get() = LAYOUT
    val LAYOUT = R.layout.fragment_game_list_header
    override fun isAdjacentTo(next: Comparable): Boolean = true
    override fun isWithin(item: Comparable): Boolean = item is GameListHeaderItem
}
