/*
 * Singleton spacer row; it matches only itself and never changes.
 */
package accountswitcher

import app.ui.Comparable
import com.sellerex.id.R

object SpaceRow : Comparable {
    override val rank: Int = R.layout.list_item_space

    override fun isWithin(other: Comparable) = other === this

    override fun isAdjacentTo(other: Comparable) = true
}
