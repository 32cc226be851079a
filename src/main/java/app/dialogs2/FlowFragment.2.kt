package app.dialogs2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.x_2
import androidx.viewpager.widget.FlowPager
import com.sellerex.id.R

abstract class FlowFragment : ContentFragment() {

    abstract fun createPages(): Array<Function0<BaseOverlayFragment>>

    /**
     * Moves forward one page; does nothing once the view or pager is gone.
     */
    open fun nextPage() {
        (findCachedView(R.id.flowPager) as FlowPager?)?.apply {
            currentItem += 1
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val adapter = FragmentTabAdapter(childFragmentManager, createPages())

        (findCachedView(R.id.flowPager) as FlowPager).apply {
            this.adapter = adapter
        }

        (findCachedView(R.id.flowPager) as FlowPager).apply {
            // The listener gets the same adapter the pager shows, so its page lookups match the
            // visible pages.
            b(FlowPageChangeListener(adapter, this@FlowFragment))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_flow, container, false)

    override fun onPause() {
        // keepFocus is null, so the keyboard is always hidden before pausing.
        hideKeyboard(null)
        super.onPause()
    }

    /**
     * Holds only views that were found; a miss is looked up again on the next call.
     */
    private val viewCache11 = mutableMapOf<Int, View?>()


    override fun clearViewCache() {
        viewCache11.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the view is destroyed so views from the old tree are never returned after
        // recreation.
        clearViewCache()
    }

    open fun findCachedView(id: Int): View? {
        var view = viewCache11[id]
        if (view == null) {
            view = this.view?.findViewById(id)
            if (view != null) viewCache11[id] = view
        }
        return view
    }

    final override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Only on the first page are the head step and that page's attach hook set directly here.
        if ((findCachedView(R.id.flowPager) as FlowPager).currentItem == DEFAULT_POSITION) {
            findFlowPage()?.setCurrentStep(DEFAULT_POSITION)
            val adapter =
                (findCachedView(R.id.flowPager) as FlowPager).adapter as? FragmentTabAdapter
            (adapter?.v(DEFAULT_POSITION) as? BaseOverlayFragment)?.onAttachHook()
        }
    }

    fun findFlowPage(): FlowHeadFragment? {
        // Looks in the parent fragment manager under R.id.head; null when not attached or no such
        // head exists.
        return fragmentManager?.fragments?.filter {
            it.id == R.id.head
        }?.filterIsInstance<FlowHeadFragment>()?.firstOrNull()
    }

    // Hides the keyboard unless the focused view is accepted by keepFocus
    fun hideKeyboard(keepFocus: ((View) -> Boolean)?) {
        val currentFocus = activity?.currentFocus
        // With no focused view or no keepFocus, the keyboard is always hidden.
        if (currentFocus == null || keepFocus?.invoke(currentFocus) != true) {
            activity?.let { x_2.i(it) }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
