/*
 * On each scroll, estimates how far through the list the visible window is and moves the
 * fast-scroll thumb to that fraction of the FastScroll's height. The result is 0 when the first
 * item is at the top. It is itemCount when the last visible child is the final item.
 */
package com.sellerex.id.view

import androidx.recyclerview.widget.RecyclerView

class FastScrollScrollListener(val fastScroll: FastScroll) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Adapter position of the topmost child, or -1 when there are no children.
        val childPosition = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0))

        val childCount = recyclerView.childCount
        val lastPosition = childCount + childPosition
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        val progress = when {
            childPosition == 0 ->
                0.0f
            lastPosition == itemCount ->
                itemCount.toFloat()
            else -> {
                val position = childPosition.toFloat()
                // Divides the number of items above the window by the number of items outside it.
                // For example, with 100 items, 10 children and the top child at 45, lastPosition
                // is 55 and the result is 45/(100+45-55) = 0.5.
                position / (itemCount + position - lastPosition)
            }
        }
        fastScroll.setScrollPosition(fastScroll.height * progress)
    }
}
