/*
 * List row for a new game, ranked by its layout; any two such rows are adjacent, and isWithin
 * matches them by game.
 */
package app.profile

import com.sellerex.id.R
import app.friends4.Game
import app.ui.Comparable

internal data class NewGameRow(val game: Game) : Comparable {

    override val rank = R.layout.fragment_profile_list_item_new_game
    override fun isAdjacentTo(other: Comparable) = other is NewGameRow
    override fun isWithin(other: Comparable) = other is NewGameRow && other.game == game
}
