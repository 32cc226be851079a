/*
 * Tab listener for FlatTabLayout. Selection restyles the tab and replays the icon step,
 * unselection only restyles the tab, and reselection only replays the icon step.
 */
package com.sellerex.id.view

import android.view.View
import androidx.appcompat.widget.c5_2.c
import com.google.android.material.tabs.TabLayout
import com.sellerex.id.R

internal class TabSelectedListener(private val tabLayout: FlatTabLayout) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // tab may be null on selection, so styling runs only for a real tab; onTabUnselected gets
        // a non-null tab and always restyles it.
        if (null != tab) {
            tabLayout.updateTabStyle(tab, true)
        }

        val customView: View? = tab?.customView

        if (null != customView) {
            val tabIconView = customView.findViewById<EdgeAntialiasingImageView>(R.id.tab_icon)

            // The tab_icon view is passed to c with 6; the returned object is given a startDelay
            // of 20 and started. Tabs without a custom view skip this step.
            c(tabIconView, 6).run {
                startDelay = 20L
                start()
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tabLayout.updateTabStyle(tab, false)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        val customView: View? = tab?.customView

        if (null != customView) {
            val tabIconView = customView.findViewById<EdgeAntialiasingImageView>(R.id.tab_icon)

            c(tabIconView, 6).run {
                startDelay = 20L
                start()
            }
        }
    }
}
