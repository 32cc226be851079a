/*
 * Defines the single footer row, which uses the footer layout, is adjacent to any row and is
 * within only itself.
 */
package accountswitcher

import com.sellerex.id.R
import app.ui.Comparable

object ListFooterItem : Comparable {

    override val rank = R.layout.fragment_profile_selector_list_footer
    override fun isAdjacentTo(other: Comparable) = true
    override fun isWithin(other: Comparable) = other === this
}
