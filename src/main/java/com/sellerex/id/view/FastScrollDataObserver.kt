/*
 * Runs whenever the adapter's data changes. It posts a ThumbSyncRunnable on the fast-scroll thumb,
 * so the sync runs later from the thumb's message queue instead of inside the notification.
 * Nothing happens when no RecyclerView is set.
 */
package com.sellerex.id.view

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.sellerex.id.R

class FastScrollDataObserver(val fastScroll: FastScroll) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        fastScroll.recyclerView?.let { recyclerView ->
            fastScroll.findViewById<ImageView>(R.id.fastscroll_thumb).post(ThumbSyncRunnable(recyclerView, fastScroll))
        }
    }
}
