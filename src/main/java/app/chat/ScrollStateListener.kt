/*
 * Each scroll state change sets the shared flag to true only when the list cannot scroll further
 * down.
 */
package app.chat

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class ScrollStateListener(private val atBottomFlag: Ref.BooleanRef): RecyclerView.OnScrollListener() {
    
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        atBottomFlag.element = !recyclerView.canScrollVertically(1)
    }
}
