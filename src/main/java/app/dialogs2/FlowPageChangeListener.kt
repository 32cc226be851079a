/*
 * Keeps a flow page's step indicator in step with ViewPager scrolling, and runs an attach hook on
 * whichever page becomes selected.
 */
package app.dialogs2

import androidx.viewpager.widget.ViewPager
import kotlin.math.roundToInt

internal class FlowPageChangeListener(
    private val adapter: FragmentTabAdapter,
    private val flowFragment: FlowFragment
) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageScrolled(i: Int, f: Float, i1: Int) {
        // i0 is the page being scrolled toward: the next page whenever offset f is positive,
        // otherwise i itself. For example, i=2 and f=0.4 gives 3.
        val i0 = i + (if (f == 0f) 0 else if (f > 0f) 1 else -1)
        val tagFragment = adapter.weakRefs[i0]?.get() as BaseOverlayFragment?

        val step = tagFragment?.startTab ?: flowFragment.findFlowPage().let {
            if (it != null) {
                val progress = i + f
                val maxStep = Math.max(1F, it.progressTitles.size.toFloat() - 1)
                if (it.arguments?.getBoolean("clampPosition") == true)
                    (progress - 1).coerceIn(0F, maxStep).roundToInt()
                else (progress - 1).roundToInt()
            } else 0
        }

        flowFragment.findFlowPage()?.setCurrentStep(step)
    }

    override fun onPageSelected(i: Int) {
        val fragment: BaseOverlayFragment? = (adapter.weakRefs[i]?.get() as BaseOverlayFragment?)
        fragment?.onAttachHook()
    }
}
