package app.game

import com.sellerex.id.R
import app.friends4.ShopItem
import app.ui.Comparable

/**
 * As a data class, equality and hashing come from passes alone.
 */
data class PassesRow(
        val passes: List<ShopItem>
) : Comparable {

    // Layout that draws this row
    override val rank: Int
        get() = R.layout.fragment_game_list_passes

    // Any other passes row stands for the same item
    override fun isWithin(other: Comparable): Boolean {
        return other is PassesRow
    }

    // We do a comparison of the input variables to see if the drawn contents would be different
    override fun isAdjacentTo(other: Comparable): Boolean {
        return (other as? PassesRow)?.let {
            // List equality compares elements in order, so reordering the passes counts as a
            // change.
            it.passes == passes
        } ?: false
    }
}
