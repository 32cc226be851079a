package app.dialogs2

import android.view.ViewGroup
import java.lang.ref.WeakReference

class FragmentTabAdapter(fm: androidx.fragment.app.FragmentManager, private val fragments: Array<() -> BaseOverlayFragment>) : androidx.fragment.app.x1_2(fm) {
    /**
     * Keyed by position; weak so tab fragments the manager releases can still be
     * garbage-collected.
     */
    val weakRefs = LinkedHashMap<Int, WeakReference<BaseOverlayFragment>>()

    /**
     * Calls the factory, so every call builds a new fragment.
     */
    override fun v(position: Int): androidx.fragment.app.Fragment = fragments[position]()

    override fun e() = fragments.size

    override fun j(container: ViewGroup, position: Int): Any {
        val fragment = super.j(container, position)
        weakRefs[position] = WeakReference(fragment as BaseOverlayFragment)
        return fragment
    }
}
