/*
 * Describes a header row drawn with the list-header layout; both comparison methods return true
 * only for another HeaderFirstItemRow with an equal titleKey.
 */
package accountswitcher

import com.sellerex.id.R
import app.ui.Comparable

data class HeaderFirstItemRow(val titleKey: String) : Comparable {

    override val rank = R.layout.fragment_profile_selector_list_header
    override fun isAdjacentTo(other: Comparable) =
            other is HeaderFirstItemRow && other.titleKey == titleKey
    override fun isWithin(other: Comparable) =
            other is HeaderFirstItemRow && other.titleKey == titleKey
}
