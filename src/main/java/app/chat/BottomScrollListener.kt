/*
 * Stores in the shared atBottom flag, on every scroll-state change, whether the list can no longer
 * scroll down.
 */
package app.chat

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class BottomScrollListener(
    val atBottom: Ref.BooleanRef
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {
        atBottom.element = !recyclerView.canScrollVertically(1)
    }
}
