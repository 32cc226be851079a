/*
 * Acts as a one-shot layout listener. On the first layout change of the view it is registered on,
 * it unregisters itself and posts a ThumbSyncRunnable on the fast-scroll thumb, provided a
 * RecyclerView is set.
 */
package com.sellerex.id.view

import android.view.View
import android.widget.ImageView
import com.sellerex.id.R

class FastScrollLayoutListener(val fastScroll: FastScroll) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removing the listener first means later layouts post no further syncs.
        view?.removeOnLayoutChangeListener(this)
        fastScroll.recyclerView?.let { recyclerView ->
            fastScroll.findViewById<ImageView>(R.id.fastscroll_thumb).post(ThumbSyncRunnable(recyclerView, fastScroll))
        }
    }
}
