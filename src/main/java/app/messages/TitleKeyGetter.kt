/*
 * Returns the title key of the adapter's tab at a page index, or null when the index is out of
 * range.
 */
package app.messages

import app.ui.TabPagerAdapter

class TitleKeyGetter(private val adapter: TabPagerAdapter) : (Int) -> String? {
    override fun invoke(pageNumber: Int) =
        adapter.tabs.getOrNull(pageNumber)?.titleKey
}
