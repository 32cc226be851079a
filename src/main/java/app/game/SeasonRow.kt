/*
 * Wraps one season as a list row whose rank is its layout id. isAdjacentTo holds only for another
 * SeasonRow with an equal season; isWithin holds for any SeasonRow.
 */
package app.game

import app.ui.Comparable
import com.sellerex.id.R
import com.sellerex.id.model.IdSeason

data class SeasonRow(val season: IdSeason) : Comparable {

    override val rank: Int get() = R.layout.fragment_game_list_season

    override fun isAdjacentTo(other: Comparable): Boolean {
        return (other is SeasonRow) && (other.season == this.season)
    }

    override fun isWithin(other: Comparable): Boolean {
        return other is SeasonRow
    }
}
