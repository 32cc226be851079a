package com.sellerex.id.ui.profile

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical list layout whose layout pass ends early, without rethrowing, when
 * IndexOutOfBoundsException is raised. The context is optional: LinearLayoutManager does not use it.
 */
class LinearLayoutManagerWrapper(context: Context? = null) : LinearLayoutManager(context, VERTICAL, false) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // IndexOutOfBoundsException thrown while laying out children is swallowed
        try {
            super.onLayoutChildren(recycler, state)
        } catch (ignored: IndexOutOfBoundsException) {

        }
    }
}
