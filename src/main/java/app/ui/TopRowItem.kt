/*
 * The single top row, ranked by the top layout id, which matches only itself.
 */
package app.ui

import com.sellerex.id.R

internal object TopRowItem : Comparable {
    override val rank: Int
        get() = R.layout.list_item_top

    override fun isAdjacentTo(other: Comparable): Boolean = this == other

    override fun isWithin(other: Comparable): Boolean = this == other
}
