/*
 * Recolors tab text on the owning SubPageTabLayout: selected tabs get the selected color,
 * unselected ones the other color, and reselection changes nothing.
 */
package com.sellerex.id.view

import com.google.android.material.tabs.TabLayout

internal class TabSelectionListener(private val layout: SubPageTabLayout) : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab) {
        layout.updateTabTextColor(tab, selected = false)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let { layout.updateTabTextColor(it, selected = true) }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
