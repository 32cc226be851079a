/*
 * Keeps the list showing its newest row. When rows are inserted while the shared atBottom flag is
 * set, it scrolls to the last adapter position. Changes to existing rows do not trigger a scroll.
 */
package app.chat

import androidx.recyclerview.widget.RecyclerView
import com.sellerex.id.R
import kotlin.jvm.internal.Ref

internal class ScrollToBottomObserver(
    val atBottom: Ref.BooleanRef,
    val fragment: ChatMessagesFragment,
    val adapter: ChatMessagesAdapter
) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(start: Int, count: Int) {
        val isAtBottom = atBottom.element
        if (isAtBottom) {
            val messagesList = fragment.findViewCached(R.id.messagesList) as RecyclerView
            messagesList.scrollToPosition(adapter.itemCount - 1)
        }
    }
}
