/*
 * Serves one fragment per TabData entry, creating each by reflection from its fragmentClass.
 * Fragments are matched back to tabs by class, so each tab should use a distinct fragment class.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabPagerAdapter2(fragmentManager: FragmentManager, val tabs: List<TabData>) : FragmentPagerAdapter(fragmentManager) {
    public override fun getCount(): Int {
        return tabs.size
    }

    public override fun getItemPosition(obj: Any): Int {
        val fragmentClass = obj.javaClass
        // With duplicate classes, the first matching tab's index is reported.
        val i = tabs.indexOfFirst { it.fragmentClass == fragmentClass }
        // -2 is POSITION_NONE
        return if (i >= 0) i else  -2
    }

    public override fun getItem(i: Int): Fragment {
        val tab = tabs[i]
        // newInstance needs a public no-argument constructor on the fragment class.
        return tab.fragmentClass.newInstance() as Fragment
    }

    public override fun getItemId(i: Int): Long {
        // Ids come from the class hash, so a tab keeps its id when the list is reordered.
        return tabs[i].fragmentClass.hashCode().toLong()
    }
}
