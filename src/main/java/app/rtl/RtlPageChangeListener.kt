/*
 * Sits between an RtlViewPager and a caller's page listener and translates positions before
 * forwarding them. Scroll state passes through unchanged, and the selected index is mirrored.
 * Scroll positions are recomputed from pixel offsets, because page widths come from the adapter
 * rather than being fixed.
 */
package app.rtl

import androidx.viewpager.widget.RtlViewPager
import androidx.viewpager.widget.ViewPager.OnPageChangeListener

/**
 * Wraps a page listener. While pager.isRtl() is true and an adapter exists, it reports scroll
 * and selected positions counted from the mirrored end.
 */
internal class RtlPageChangeListener(
    private val pager: RtlViewPager,
    mListener: OnPageChangeListener
): OnPageChangeListener {

    private val listener: OnPageChangeListener = mListener

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val pager = this.pager
        val width = pager.width
        val adapter = pager.wrappedAdapter

        var rtlPositionOffset = positionOffset
        var rtlPosition = position
        var rtlPositionOffsetPixels = positionOffsetPixels

        if (pager.isRtl() && adapter != null) {
            val count = adapter.count
            val pageWidth = width.toFloat()
            // Starts with the unused part of the current page plus the scrolled pixels, then steps
            // forward page by page until those pixels are used up. With width 1000, every page
            // width 1.0, count 3, position 0 and 300 pixels: remaining is 300, one step gives
            // position 1 and -700, mirrored to 1 with 700 pixels and offset 0.7.
            var remainingPixels = ((1 - adapter.getPageWidth(rtlPosition)) * pageWidth).toInt() + rtlPositionOffsetPixels

            while (rtlPosition < count && remainingPixels > 0) {
                rtlPosition++
                remainingPixels -= (adapter.getPageWidth(rtlPosition) * pageWidth).toInt()
            }

            rtlPosition = count - rtlPosition - 1
            rtlPositionOffsetPixels = -remainingPixels
            rtlPositionOffset = rtlPositionOffsetPixels / (adapter.getPageWidth(rtlPosition) * pageWidth)
        }

        listener.onPageScrolled(rtlPosition, rtlPositionOffset, rtlPositionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        val adapter = pager.wrappedAdapter
        listener.onPageSelected(if (pager.isRtl() && adapter != null) adapter.count - position - 1 else position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        listener.onPageScrollStateChanged(state)
    }

}
