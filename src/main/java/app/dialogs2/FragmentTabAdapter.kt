/*
 * Pager adapter that builds each tab from its factory and keeps a weak reference, per position, to
 * the fragment last instantiated there, so pages can be reached without being kept alive.
 */
package app.dialogs2

import android.view.ViewGroup
import java.lang.ref.WeakReference

class FragmentTabAdapter(fm: androidx.fragment.app.FragmentManager, private val fragments: Array<() -> BaseOverlayFragment>) : androidx.fragment.app.FragmentPagerAdapter(fm) {
    val weakRefs = LinkedHashMap<Int, WeakReference<BaseOverlayFragment>>()

    override fun getItem(position: Int): androidx.fragment.app.Fragment = fragments[position]()

    override fun getCount() = fragments.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position)
        weakRefs[position] = WeakReference(fragment as BaseOverlayFragment)
        return fragment
    }
}
