/*
 * HeaderRow is the single header row; both comparisons match only this same object.
 */
package app.friends

import app.ui.Comparable
import com.sellerex.id.R

internal object HeaderRow : Comparable {

    override val rank: Int = R.layout.fragment_donate_list_header

    override fun isAdjacentTo(other: Comparable): Boolean =
        other === this

    override fun isWithin(other: Comparable): Boolean =
        other === this

}
