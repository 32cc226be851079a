package app.profile

import com.sellerex.id.R
import app.friends4.Game
import app.ui.Comparable

internal data class GameRow(val game: Game) : Comparable {

    override val rank = R.layout.fragment_profile_list_item_game
    /**
     * Rows are adjacent when they show the same game state. Identity depends on the game name.
     */
    override fun isAdjacentTo(other: Comparable) = other is GameRow && other.game == game
    override fun isWithin(other: Comparable) = other is GameRow && other.game.name == game.name
}
