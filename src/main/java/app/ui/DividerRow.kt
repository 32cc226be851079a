/*
 * Divider list row ranked by its layout resource; it is adjacent to any row and within any row of
 * equal rank.
 */
package app.ui

import com.sellerex.id.R

data class DividerRow(
    override val rank: Int = R.layout.list_item_divider
) : Comparable {
    override fun isAdjacentTo(other: Comparable): Boolean {
        return true
    }

    override fun isWithin(other: Comparable): Boolean {
        return other.rank == this.rank
    }

}
