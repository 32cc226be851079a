package app.ui

import com.sellerex.id.R

data class DividerRow(
    override val layoutResId: Int = R.layout.list_item_divider
) : Row {
    /**
     * A divider counts as adjacent to any row at all.
     */
    override fun isAdjacentTo(other: Row): Boolean {
        return true
    }

    /**
     * Rows share layout only with rows using this same layout.
     */
    override fun isWithin(other: Row): Boolean {
        return other.layoutResId == this.layoutResId
    }

}
