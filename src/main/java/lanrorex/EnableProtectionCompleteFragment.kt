/*
 * Shows the completion page of the account protection flow. It inflates a fixed layout, fills the
 * subtitle from a localized string key with black as the argument colour, and hands
 * positive-button clicks to ButtonClickListener variant 0. View lookups go through a per-fragment
 * cache that exists only between view creation and onDestroyView, so the lookups are only valid
 * while the view is alive.
 */
package lanrorex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.assets.setTextWithArgs
import androidx.core.content.res.ResourcesCompat
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import app.authentication.ServiceHelpers

/**
 * This is the last page. Its positive button closes the flow.
 */
internal class EnableProtectionCompleteFragment : AccountProtectionBaseFragment() {
    /**
     * Maps view id to looked-up view. getOrPut stores null results but treats them as absent, so a
     * missing id is searched again on every call.
     */
    private val viewCache = mutableMapOf<Int, View?>()
    override fun clearViewCache() {
        viewCache.clear()
    }
    private val pageId = 2
    /**
     * Reports page 2, the value of pageId.
     */
    override val startTab: Int
        get() = pageId

    companion object {
        const val PAGE_ID = 0
    }

    /**
     * Its only job is to make sure the shared services of SupercellId are available.
     */
    override fun createDialog() {
        ServiceHelpers.requireServices(SupercellId)
    }

    /**
     * When the fragment has no view, this returns null.
     */
    internal fun findViewByIdCached(i: Int): View? = viewCache.getOrPut(i) { view?.findViewById(i) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_enable_account_protection_complete_page, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is cleared after the view goes away so that a recreated view never receives
        // views from the old hierarchy.
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit {
        super.onViewCreated(view, savedInstanceState)
        (findViewByIdCached(R.id.subtitleTextView) as TextView).setTextWithArgs("enable_account_protection_complete_description", ResourcesCompat.getColor(resources, R.color.black, null))

        (findViewByIdCached(R.id.positive_button) as Button).setOnClickListener(ButtonClickListener(this, 0))
    }
}
