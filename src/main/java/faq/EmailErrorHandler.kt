package faq

import android.graphics.Rect
import android.view.View
import androidx.core.widget.NestedScrollView
import kotlin.math.roundToInt

/**
 * Posted on each step of an FAQ item's expansion: scrolls the FAQ list so that the expanding item,
 * with the container's bottom padding below it, comes into view. The part still hidden is
 * scrolled by the expansion fraction, so the list follows the item and the whole item is in view
 * once it is fully expanded. The item's top is never scrolled out of view.
 */
internal class EmailErrorHandler(
    private val fraction: Float,
    private val bottomPadding: Int,
    private val itemView: View,
    private val scrollView: NestedScrollView
) : Runnable {

    override fun run() {
        val itemRect = Rect()
        itemView.getDrawingRect(itemRect)
        scrollView.offsetDescendantRectToMyCoords(itemView, itemRect)

        val visibleBottom = scrollView.scrollY + scrollView.height
        val hidden = itemRect.bottom + bottomPadding - visibleBottom
        if (hidden > 0) {
            val maxScroll = maxOf(itemRect.top - scrollView.scrollY, 0)
            scrollView.scrollBy(0, minOf((hidden * fraction).roundToInt(), maxScroll))
        }
    }
}
