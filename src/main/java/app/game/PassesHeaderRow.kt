package app.game

import com.sellerex.id.R
import app.ui.Comparable

/**
 * A singleton, so every list holding the header shares this one instance.
 */
object PassesHeaderRow : Comparable {

    // Layout that draws this row
    override val rank: Int
        get() = R.layout.fragment_game_list_passes_header

    // Only this single instance stands for the same item
    override fun isWithin(other: Comparable): Boolean {
        return other == this
    }

    // The header has no contents that could change
    override fun isAdjacentTo(other: Comparable): Boolean {
        return true
    }
}
