/*
 * Tab strip whose tabs each get a custom view, titled through the getTitleKey and
 * getTitleReplacements lambdas by tab position. Text color marks the selected tab. addTab sets the
 * starting color from the pager's current item, and a TabSelectionListener registered during setup
 * recolors tabs as the selection moves. The indicator turns gray when there is no pager or the
 * pager's adapter holds exactly one page. setupWithViewPager and detachViewPager keep the stored
 * pager and the listener in step.
 */
package com.sellerex.id.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.assets.setTextWithReplacementMap
import app.register2.MultiActionClickListener
import com.google.android.material.tabs.TabLayout
import com.sellerex.id.R

class SubPageTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : TabLayout(context, attrs, defStyleAttr) {
    private val tabListener = TabSelectionListener(this)

    var getTitleKey: (Int) -> String? = { null }

    var getTitleReplacements: (Int) -> Map<String, String>? = { null }

    private var pager: ViewPager? = null

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)

        with(tab) {
            this.setCustomView(R.layout.subpage_tab_button)
            this.customView?.let {
                // A null key leaves the tab's title untouched, and missing replacements count as
                // an empty map.
                getTitleKey(position)?.let { titleKey ->
                    it.findViewById<TextView>(R.id.tab_title).run {
                        setTextWithReplacementMap(titleKey, getTitleReplacements(position) ?: emptyMap())
                    }
                }
            }

            view?.run {
                isSoundEffectsEnabled = false
                setOnClickListener(MultiActionClickListener(this@SubPageTabLayout, 1))
            }
        }

        // Without a pager, position 0 is treated as the selected tab.
        updateTabTextColor(tab, position == (pager?.currentItem ?: 0))
        updateIndicatorColor()
    }

    override fun setupWithViewPager(viewPager: ViewPager?, autoRefresh: Boolean) {
        // Set before the super call so that any addTab reached during it reads this pager.
        pager = viewPager

        super.setupWithViewPager(viewPager, autoRefresh)

        // Removing first keeps repeated setup calls from registering the listener twice.
        removeOnTabSelectedListener(tabListener)
        addOnTabSelectedListener(tabListener)

        updateIndicatorColor()
    }

    fun detachViewPager() {
        pager = null

        super.setupWithViewPager(null)

        removeOnTabSelectedListener(tabListener)

        addTab(newTab())
    }

    private fun updateIndicatorColor() {
        setSelectedTabIndicatorColor(
                ContextCompat.getColor(context, pager.let {
                    // A non-null pager with a null adapter gives a null count, which is not 1, so
                    // it still gets black.
                    if (it != null && it.adapter?.count != 1) R.color.black else R.color.gray91
                })
        )
    }

    fun updateTabTextColor(tab: Tab, selected: Boolean) {
        tab.customView?.let {
            it.findViewById<TextView>(R.id.tab_title).setTextColor(ContextCompat.getColor(it.context, if (selected) R.color.black else R.color.gray40))
        }
    }
}
