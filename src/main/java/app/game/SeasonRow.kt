package app.game

import app.ui.Row
import com.sellerex.id.R
import com.sellerex.id.model.IdSeason

data class SeasonRow(val season: IdSeason) : Row {

    override val layoutId: Int get() = R.layout.fragment_game_list_season

    /**
     * Two season rows are adjacent only when their seasons are equal.
     */
    override fun isAdjacentTo(other: Row): Boolean {
        return (other is SeasonRow) && (other.season == this.season)
    }

    override fun isWithin(other: Row): Boolean {
        return other is SeasonRow
    }
}
