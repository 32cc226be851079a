package com.sellerex.id.view

import androidx.recyclerview.widget.RecyclerView

/**
 * Moves the scroll thumb to the list's current position.
 */
class ThumbSyncRunnable(private val recyclerView: RecyclerView, private val fastScroll: FastScroll) : Runnable {
    override fun run() {
        FastScrollScrollListener(fastScroll).onScrolled(recyclerView, 0, 0)
    }
}
