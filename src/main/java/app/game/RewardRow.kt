package app.game

import com.sellerex.id.R
import app.ui.Comparable

/**
 * A singleton, so the type check below only ever matches this one object.
 */
object RewardRow : Comparable {

    // Layout that draws this row
    override val rank: Int
        get() = R.layout.fragment_game_list_reward

    // Any reward row stands for the same item
    override fun isWithin(other: Comparable): Boolean {
        return other is RewardRow
    }

    // The reward row has no contents that could change
    override fun isAdjacentTo(other: Comparable): Boolean {
        return true
    }
}
