/*
 * Fragment pager adapter driven by the tabs list: the page count and localized titles come from
 * each SubPageTabData, getItem instantiates the tab's fragment class, and setPrimaryItem reports
 * selections through onPageSelected.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.sellerex.id.SupercellId

class TabPagerAdapter(
    fm: FragmentManager,
    var tabs: List<SubPageTabData>,
    val onPageSelected: (View?) -> Unit,
) : FragmentPagerAdapter(fm) {
    var selectedView: View? = null
    override fun getCount(): Int = tabs.size

    override fun getPageTitle(position: Int): CharSequence? {
        return SupercellId.sharedServices.localization.getText(tabs[position].titleKey)
    }

    // Reports the view of the newly selected page when it changes
    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
        val fragment = obj as? Fragment
        val view = fragment?.view
        // setPrimaryItem can be called repeatedly for the same page, so the callback fires only
        // when the view changes; a fragment with no view reports null once.
        if (view != selectedView) {
            selectedView = view
            onPageSelected.invoke(view)
        }
    }

    override fun getItem(position: Int): Fragment {
        return tabs[position].fragmentClass.newInstance() as Fragment
    }
}
