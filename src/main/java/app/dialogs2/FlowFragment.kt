/*
 * Runs a paged flow: onActivityCreated passes the page factories from createPages to a
 * FragmentTabAdapter, sets it on the flowPager from the fragment_flow layout and adds a
 * FlowPageChangeListener. nextPage and previousPage step the pager, and onViewStateRestored syncs
 * the head and first page at position 0. All view lookups go through findCachedView, whose map is
 * emptied in onDestroyView so views from a destroyed hierarchy are not reused.
 */
package app.dialogs2

import app.contracts.TextDirections
import app.dialogs2.AnimatedFragment
import app.dialogs2.FlowHeadFragment
import kotlin.math.roundToInt
import com.sellerex.id.ui.MainActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.x_2
import androidx.viewpager.widget.FlowPager
import com.sellerex.id.R

abstract class FlowFragment : AnimatedFragment() {
    /**
     * Entry whose screen is shown with the flow head fragment
     */
    abstract class BackStackEntry : BackStack.Entry() {
        override fun getFragmentClassFor(mainActivity: MainActivity): Class<out AnimatedFragment> = FlowHeadFragment::class.java

        /**
         * Joins the entry's own fragment class name with the head class's toString form, so flows
         * that share FlowHeadFragment still get distinct keys.
         */
        final override fun getKey(mainActivity: MainActivity) = getClassName() + '$' + getFragmentClassFor(mainActivity)

        /**
         * The margin is the width left after a 380dp area, clamped to 100dp..180dp, plus
         * parentWidth; e.g. density 2, width 1200, parentWidth 100, margin 0 gives 340, inside
         * 200..360, so 440 is returned.
         */
        final override fun getXOffset(mainActivity: MainActivity, width: Int, parentWidth: Int, horizontalMargin: Int): Int {
            val density = TextDirections.density
            var leftMargin = width - parentWidth - horizontalMargin - 380 * density
            val minimalMargin = 100 * density
            val maximalMargin = 180 * density
            if (leftMargin < minimalMargin) {
                leftMargin = minimalMargin
            } else if (leftMargin > maximalMargin) {
                leftMargin = maximalMargin
            }

            return leftMargin.roundToInt() + parentWidth
        }

        /**
         * Despite its name, bottomMargin becomes the top offset: the available height minus 410dp,
         * clamped to 70dp..20% of that height, with the lower bound tested first so it wins if the
         * bounds cross; e.g. density 2 and height 1600 give 780, capped to 320.
         */
        final override fun getYOffset(mainActivity: MainActivity, height: Int, parentHeight: Int, verticalMargin: Int): Int {
            val density = TextDirections.density
            val availableHeight = (height - parentHeight - verticalMargin).toFloat()
            val bottomMargin = availableHeight - 410f * density
            val minimalMargin = 70 * density
            val maxTopMargin = availableHeight * 0.2f

            val topMargin: Float = if (bottomMargin < minimalMargin) {
                minimalMargin
            } else if (bottomMargin > maxTopMargin) {
                maxTopMargin
            } else {
                bottomMargin
            }

            return topMargin.roundToInt() + parentHeight
        }
    }


    abstract fun createPages(): Array<Function0<BaseOverlayFragment>>

    /**
     * The safe cast and call make this a no-op when the view or pager is absent.
     */
    open fun nextPage() {
        (findCachedView(R.id.flowPager) as FlowPager?)?.apply {
            currentItem += 1
        }
    }

    /**
     * Moves back one page; does nothing once the view or pager is gone.
     */
    open fun previousPage() {
        (findCachedView(R.id.flowPager) as FlowPager?)?.apply {
            currentItem -= 1
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The casts below are non-null, so the view inflated in onCreateView must exist by this
        // point.
        val adapter = FragmentTabAdapter(childFragmentManager, createPages())

        (findCachedView(R.id.flowPager) as FlowPager).apply {
            this.adapter = adapter
        }

        (findCachedView(R.id.flowPager) as FlowPager).apply {
            addOnPageChangeListener(FlowPageChangeListener(adapter, this@FlowFragment))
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
        hideKeyboard(null)
        super.onPause()
    }

    private val viewCache = mutableMapOf<Int, View?>()


    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    open fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = this.view?.findViewById(id)
            // Only views that were found are cached, so a missing id is searched again on every
            // call.
            if (view != null) viewCache[id] = view
        }
        return view
    }

    final override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Only at the first page: the head is set to step 0, and the first page's fragment gets
        // onAttachHook if its weak reference still holds it.
        if ((findCachedView(R.id.flowPager) as FlowPager).currentItem == DEFAULT_POSITION) {
            findFlowPage()?.setCurrentStep(DEFAULT_POSITION)
            val adapter =
                (findCachedView(R.id.flowPager) as FlowPager).adapter as? FragmentTabAdapter
            (adapter?.weakRefs?.get(DEFAULT_POSITION)?.get() as? BaseOverlayFragment)?.onAttachHook()
        }
    }

    fun findFlowPage(): FlowHeadFragment? {
        // Searches this fragment's own manager, not childFragmentManager; null when detached or
        // when no FlowHeadFragment has the head id.
        return fragmentManager?.fragments?.filter {
            it.id == R.id.head
        }?.filterIsInstance<FlowHeadFragment>()?.firstOrNull()
    }

    // Hides the keyboard unless the focused view is accepted by keepFocus
    fun hideKeyboard(keepFocus: ((View) -> Boolean)?) {
        val currentFocus = activity?.currentFocus
        if (currentFocus == null || keepFocus?.invoke(currentFocus) != true) {
            activity?.let { x_2.i(it) }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
