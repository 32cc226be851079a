/*
 * A messages screen built around a tab pager. It inflates the tab body layout, then in
 * onViewCreated builds a TabPagerAdapter holding the single messages heading tab. It attaches that
 * adapter to the pager and links the toolbar tab layout, which gets its titles from
 * TitleKeyGetter. On each resume it asks the head HeadLoggedInFragment, if one is present, to
 * select tab -2.
 */
package app.messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.FlowPager
import app.ui.SubPageTabData
import app.ui.TabPagerAdapter
import com.sellerex.id.R
import com.sellerex.id.view.SubPageTabLayout
import app.dialogs2.AnimatedFragment
import app.dialogs2.HeadLoggedInFragment
import app.dialogs2.ViewClickLambda

class MessagesTabsFragment : AnimatedFragment() {
    override fun getHeaderView(): View? = view?.findViewById<FrameLayout>(R.id.toolbar_wrapper)
    var recyclerView: RecyclerView? = null
        /**
         * Renaming the JVM getter keeps it from clashing with the getRecyclerView() override
         * below.
         */
        @JvmName("recyclerViewField") get
    override fun getRecyclerView(): RecyclerView? {
        return recyclerView
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_body_tabs, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Finds the head fragment by its container id; if none exists, the null-safe chain yields
        // null and nothing is selected.
        fragmentManager?.fragments?.filter { it.id == R.id.head }?.filterIsInstance<HeadLoggedInFragment>()?.firstOrNull()?.selectTab(-2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = TabPagerAdapter(childFragmentManager, listOf(HEADING_KEY), ViewClickLambda(this, 1))
        val pager = this.view?.findViewById<FlowPager>(R.id.tab_pager)
        pager?.adapter = adapter
        this.view?.findViewById<SubPageTabLayout>(R.id.toolbar_tabs)?.let { layout ->
            layout.getTitleKey = TitleKeyGetter(adapter)
            layout.setupWithViewPager(pager, false)
        }
    }

    companion object {
        val HEADING_KEY =
            SubPageTabData("account_messages_heading", MessagesFriendsFragment::class.java)
    }
}
