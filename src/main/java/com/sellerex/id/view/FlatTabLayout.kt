/*
 * A TabLayout whose tabs use the flat_tab_button custom view, with title and icon keys supplied by
 * caller lambdas that map a position to a key. The defaults return null, so nothing is loaded.
 * addTab builds each tab view and styles it against the ViewPager's current page.
 * setupWithViewPager stores the pager and attaches pageChangeListener exactly once. updateTabStyle
 * switches the title colour and the icon between selected and unselected.
 */
package com.sellerex.id.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.assets.loadImageByKey
import app.assets.setTextByKey
import com.google.android.material.tabs.TabLayout
import com.sellerex.id.R

class FlatTabLayout : TabLayout {

    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, 0)

    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr)

    var getTitleKey: ((Int) -> String?) = { null }
    var getIconKey: ((Int) -> String?) = { null }
    var getIconDisabledKey: ((Int) -> String?) = { null }

    private var viewPager: ViewPager? = null

    /**
     * The title key is looked up by the insert position passed in, after super has added the tab.
     */
    override fun addTab(tab: Tab, position: Int, isSelected: Boolean) {
        super.addTab(tab, position, isSelected)

        tab.setCustomView(R.layout.flat_tab_button)

        tab.customView?.let { view ->
            getTitleKey(position)?.let { key ->
                view.findViewById<TextView>(R.id.tab_title).setTextByKey(key, null)
            }
        }

        tab.view?.let { view ->
            view.isSoundEffectsEnabled = false
            view.setOnClickListener(NoOpClickListener())
        }

        // Without a ViewPager, currentItem is null, so the comparison is false and the tab gets
        // the unselected style.
        updateTabStyle(tab, position == viewPager?.currentItem)
    }

    override fun setupWithViewPager(viewPager: ViewPager?, autoRefresh: Boolean) {
        this.viewPager = viewPager
        // The caller's autoRefresh is ignored and true is always passed.
        super.setupWithViewPager(viewPager, true)
        // Removing before adding means repeated setup calls never register the listener twice.
        removeOnTabSelectedListener(pageChangeListener)
        addOnTabSelectedListener(pageChangeListener)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun updateTabStyle(tab: Tab, isSelectedTab: Boolean) {
        tab.customView?.let { v ->
            // update title style
            v.findViewById<TextView>(R.id.tab_title).setTextColor(ContextCompat.getColor(v.context,
                    if (isSelectedTab) R.color.black else R.color.gray40))

            // change icon based on selection
            (if (isSelectedTab) getIconKey(tab.position)
            else getIconDisabledKey(tab.position))?.let { assetId ->
                v.findViewById<EdgeAntialiasingImageView>(R.id.tab_icon).loadImageByKey(assetId, true)
            }
        }
    }

    private val pageChangeListener = TabSelectedListener(this)
}
