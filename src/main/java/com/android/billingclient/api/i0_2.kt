package com.android.billingclient.api

import androidx.recyclerview.widget.RecyclerView

/**
 * List helpers for the row adapters: a group is a run of neighbouring rows of the same class.
 */
object i0_2 {

    /**
     * The list's scroll offset while its first row is laid out: how far that row's top has moved
     * up from the list's top padding. Once the first row has scrolled out of the list, [scrolledOut]
     * is returned instead.
     */
    @JvmStatic
    fun a(scrolledOut: Int, recyclerView: RecyclerView): Int {
        val first = recyclerView.getChildAt(0) ?: return 0
        return if (recyclerView.getChildAdapterPosition(first) == 0) recyclerView.paddingTop - first.top else scrolledOut
    }

    /**
     * Joins the sections into one list with [divider] between each two of them.
     */
    @JvmStatic
    fun <T> b(divider: T, sections: List<List<T>>): List<T> {
        val joined = ArrayList<T>()
        for ((index, section) in sections.withIndex()) {
            if (index > 0) {
                joined.add(divider)
            }
            joined.addAll(section)
        }
        return joined
    }

    /**
     * True when the row at [position] is the last of its group.
     */
    @JvmStatic
    fun c(position: Int, items: List<*>): Boolean =
        position == items.size - 1 || items[position + 1]?.javaClass != items[position]?.javaClass

    /**
     * True when the row at [position] is the first of its group.
     */
    @JvmStatic
    fun d(position: Int, items: List<*>): Boolean =
        position == 0 || items[position - 1]?.javaClass != items[position]?.javaClass

    /**
     * Scrolls the list smoothly to [position].
     */
    @JvmStatic
    fun e(position: Int, recyclerView: RecyclerView) {
        recyclerView.smoothScrollToPosition(position)
    }
}
