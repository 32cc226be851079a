/*
 * When rows are inserted while the shared flag says the list is at the bottom, this scrolls to the
 * last row. Otherwise the scroll position is left alone.
 */
package app.chat

import androidx.recyclerview.widget.RecyclerView
import com.sellerex.id.R
import kotlin.jvm.internal.Ref

internal class ScrollToBottomObserver2(private val atBottomFlag: Ref.BooleanRef,
                              private val dialog: ChatMessagesDialog,
                              private val adapter: ChatMessagesAdapter2): RecyclerView.AdapterDataObserver() {
    
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        if (atBottomFlag.element) {
            dialog.findViewById<RecyclerView>(R.id.messagesList)
                .scrollToPosition(adapter.itemCount - 1)
        }
    }
}
