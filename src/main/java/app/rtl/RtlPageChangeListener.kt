package app.rtl

import androidx.viewpager.widget.RtlViewPager

/**
 * Wraps a page listener. While pager.D() is true and an adapter exists, it reports scroll
 * positions counted from the mirrored end.
 */
internal class RtlPageChangeListener(
    private val pager: RtlViewPager,
    mListener: AccountItem
): AccountItem {

    private val listener: AccountItem = mListener

    override fun onPageScrolled(positionOffset: Float, position: Int, positionOffsetPixels: Int) {
        val pager = this.pager
        val width = pager.width
        val adapter = RtlViewPager.C(pager)

        var rtlPositionOffset = positionOffset
        var rtlPosition = position
        var rtlPositionOffsetPixels = positionOffsetPixels

        if (pager.D() && adapter != null) {
            val count = adapter.count
            val pageWidth = width.toFloat()
            // Pixels past the start of the current page: the width the page leaves unused plus the
            // scrolled offset.
            var remainingPixels = ((1 - adapter.getPageWidth(rtlPosition)) * pageWidth).toInt() + rtlPositionOffsetPixels

            // Moves forward one page at a time until the offset is used up, sizing each page with
            // getPageWidth.
            while (rtlPosition < count && remainingPixels > 0) {
                rtlPosition++
                remainingPixels -= (adapter.getPageWidth(rtlPosition) * pageWidth).toInt()
            }

            rtlPosition = count - rtlPosition - 1
            rtlPositionOffsetPixels = -remainingPixels
            // Example with width 1000, full-width pages, count 3, position 0 and 300 px: the loop
            // leaves -700, so the mirrored position is 1, the pixels are 700 and the offset is
            // 0.7.
            rtlPositionOffset = rtlPositionOffsetPixels / (adapter.getPageWidth(rtlPosition) * pageWidth)
        }

        listener.onPageScrolled(rtlPositionOffset, rtlPosition, rtlPositionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        listener.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        val pager = this.pager
        val adapter = RtlViewPager.C(pager)
        listener.onPageScrollStateChanged(if (pager.D() && adapter != null) adapter.count - state - 1 else state)
    }

}
