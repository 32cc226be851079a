package com.sellerex.id.ui.profile

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical list layout whose layout pass ends early, without rethrowing, when
 * IndexOutOfBoundsException is raised.
 */
class LinearLayoutManagerWrapper : LinearLayoutManager(VERTICAL) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // IndexOutOfBoundsException thrown while laying out children is swallowed
        try {
            super.onLayoutChildren(recycler, state)
        } catch (ignored: IndexOutOfBoundsException) {

        }
    }
}
