/*
 * Keeps a pinned header text view in step with a region list, where view type 0 marks header rows.
 * Each scroll finds the header at or above the first visible row. It retitles the pinned view only
 * when that position changes. It pushes the pinned view up as the next header row reaches it.
 */
package app.dialogs2

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class StickyHeaderScrollListener(
    private val headerView: TextView,
    private val adapter: RegionListAdapter,
    private val currentHeader: Ref.IntRef
) : RecyclerView.OnScrollListener() {
  override fun onScrolled(listView: RecyclerView, dx: Int, dy: Int) {
    val firstChild = listView.getChildAt(0)
    if (firstChild == null) {
      headerView.visibility = View.INVISIBLE;
      return;
    }

    var topChildPosition = listView.getChildAdapterPosition(firstChild)

    if (topChildPosition == -1) {
      headerView.visibility = View.INVISIBLE;
      return;
    }

    // Find the title above the first visible item
    while (adapter.getItemViewType(topChildPosition) != 0) {
      // Walks back toward position 0; with no header above, -1 makes the pinned view hidden.
      if (--topChildPosition < 0) {
        topChildPosition = -1;
        break;
      }
    }

    if (topChildPosition < 0) {
      headerView.visibility = View.INVISIBLE;
      return;
    }

    if (topChildPosition != currentHeader.element) {
      currentHeader.element = topChildPosition
      headerView.text = (adapter.getItemAt(topChildPosition) as? TitledRoute)?.title
    }

    val headerBottom = headerView.bottom
    val headerHeight = headerView.height
    var headerOffset = 0f

    for (i in 0 until listView.childCount) {
      val child = listView.getChildAt(i)
      val currentPosition = listView.getChildAdapterPosition(child)
      // Rows below the top edge are measured as if they were header height tall: bottom becomes
      // top + headerHeight.
      val bottom = if (child.top > 0) child.bottom + headerHeight - child.height else child.bottom

      if (adapter.getItemViewType(currentPosition) == 0 && bottom > headerBottom && child.top <= headerBottom) {
        if (currentPosition == topChildPosition) {
          // The header row itself is still on screen at the top, so the pinned copy is hidden.
          headerView.visibility = View.INVISIBLE;
          return
        }

        // Example: header height 40, header bottom 40 and next header row top 25 give translationY
        // -15, sliding the pinned header up.
        headerOffset = (child.top - headerHeight).toFloat()
        break
      }
    }

    headerView.visibility = View.VISIBLE;
    headerView.translationY = headerOffset
  }
}
