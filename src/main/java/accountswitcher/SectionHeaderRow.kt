/*
 * Header row keyed by titleKey; two headers are the same item, with equal content, exactly when
 * their titleKeys match.
 */
package accountswitcher

import app.ui.Comparable
import com.sellerex.id.R

data class SectionHeaderRow(val titleKey: String) : Comparable {
    override val rank: Int = R.layout.list_item_section_header

    override fun isWithin(other: Comparable) = other is SectionHeaderRow && titleKey == other.titleKey

    override fun isAdjacentTo(other: Comparable) = other is SectionHeaderRow && titleKey == other.titleKey
}
