/*
 * Hosts the account settings tab pager. onViewCreated picks the tabs and builds a TabPagerAdapter,
 * which hands each page's view back through ScrollViewAttacher, and then wires the pager into the
 * SubPageTabLayout. Views that are found are cached by id in viewCache. onDestroyView clears that
 * cache so a recreated view is looked up afresh. The header view given to AnimatedFragment comes
 * from the cache, and the scroll view comes from pageScrollView.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.FlowPager
import app.dialogs2.AnimatedFragment
import app.dialogs2.HeadLoggedInFragment
import app.ui.SubPageTabData
import app.ui.TabPagerAdapter
import app.messages.TitleKeyGetter
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.SubPageTabLayout

internal class AccountSettingsTabsFragment : AnimatedFragment() {
    companion object {
        private val ACCOUNT_SETTINGS_TAB = SubPageTabData("account_settings_heading", GeneralSettingsFragment::class.java)
        private val SUBSCRIPTIONS_TAB = SubPageTabData("account_settings_subscriptions_heading",
                SubscriptionsFragment::class.java)
    }

    private val viewCache = mutableMapOf<Int, View>()

    private fun findChildView(id: Int): View? {
        // getOrPut only stores a view that was found. When there is no view or the id is missing,
        // return null leaves the lambda early, so nothing is cached and a later call tries again.
        return viewCache.getOrPut(id) { view?.findViewById<View>(id) ?: return null }
    }

    var pageScrollView: NestedScrollView? = null

    override fun getScrollView(): NestedScrollView? {
        return pageScrollView
    }

    override fun getHeaderView(): View? {
        return findChildView(R.id.toolbar_wrapper) as FrameLayout?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_body_tabs, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onResume() {
        super.onResume()

        // On resume, the HeadLoggedInFragment in the head container is told to select tab -1
        // rather than a real tab index. Nothing happens if no such fragment is attached.
        val head = fragmentManager?.fragments?.filter { it.id == R.id.head }
                ?.filterIsInstance<HeadLoggedInFragment>()
                ?.firstOrNull()

        head?.selectTab(-1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val supercellId = SupercellId.sharedServices
        // When config.isDorbeVel is set, only the account settings tab is shown. Otherwise
        // subscriptions is added as the second tab.
        val tabs = if (supercellId.config.isDorbeVel) {
            listOf(ACCOUNT_SETTINGS_TAB)
        } else listOf(ACCOUNT_SETTINGS_TAB, SUBSCRIPTIONS_TAB)

        val pagerAdapter = TabPagerAdapter(childFragmentManager, tabs, ScrollViewAttacher(this))
        (findChildView(R.id.tab_pager) as FlowPager?)?.adapter = pagerAdapter
        (findChildView(R.id.toolbar_tabs) as SubPageTabLayout?)?.apply {
            // Tab title keys come from the adapter's tabs.
            getTitleKey = TitleKeyGetter(pagerAdapter)
            setupWithViewPager(findChildView(R.id.tab_pager) as FlowPager?, false)
        }
    }
}
