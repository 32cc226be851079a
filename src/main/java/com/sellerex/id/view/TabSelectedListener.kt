package com.sellerex.id.view

import android.view.View
import androidx.appcompat.widget.c5_2.c
import app.tabs.TabEntry
import app.tabs.TabSelectionListener
import com.sellerex.id.R

/**
 * Restyles tabs as the selection moves. Selecting or reselecting a tab replays the icon animation
 * after a 20 ms start delay.
 */
internal class TabSelectedListener(private val tabLayout: FlatTabLayout) : TabSelectionListener {
    override fun onTabSelected(tab: TabEntry?) {
        if (null != tab) {
            tabLayout.updateTabStyle(tab, true)
        }

        val customView: View? = tab?.customView

        if (null != customView) {
            val tabIconView = customView.findViewById<EdgeAntialiasingImageView>(R.id.tab_icon)

            c(tabIconView, 6).run {
                startDelay = 20L
                start()
            }
        }
    }

    override fun onTabUnselected(tab: TabEntry?) {
        tabLayout.updateTabStyle(tab, false)
    }

    override fun onTabReselected(tab: TabEntry?) {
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
