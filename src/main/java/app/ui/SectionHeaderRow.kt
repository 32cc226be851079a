/*
 * Section header row whose rank is the header layout id. isAdjacentTo and isWithin hold only
 * against another header with an equal titleKey.
 */
package app.ui

import com.sellerex.id.R

data class SectionHeaderRow(val titleKey: String) : Comparable {
    override val rank: Int
        get() = R.layout.list_item_section_header

    override fun isAdjacentTo(other: Comparable): Boolean {
        if (other !is SectionHeaderRow) return false
        return titleKey == other.titleKey
    }

    override fun isWithin(other: Comparable): Boolean {
        if (other !is SectionHeaderRow) return false
        return titleKey == other.titleKey
    }
}
