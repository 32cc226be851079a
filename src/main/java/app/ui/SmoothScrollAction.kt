/*
 * Starts a smooth scroll of the stored RecyclerView to the stored position, using a
 * CenterScroller.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView

internal class SmoothScrollAction(
  private val position: Int, private val recyclerView: RecyclerView,
) : (RecyclerView) -> Unit {
  override fun invoke(view: RecyclerView) {
    val scroller = CenterScroller(recyclerView.context)
    scroller.targetPosition = position
    // Nothing happens if no layout manager is set.
    recyclerView.layoutManager?.startSmoothScroll(scroller)
  }
}
