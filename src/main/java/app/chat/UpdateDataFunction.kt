/*
 * Applies a diff only while the adapter still holds the list it was computed from, replacing items
 * before dispatching the changes.
 */
package app.chat

import com.sellerex.id.util.RowDiffUtilResult

internal class UpdateDataFunction(
    private val adapter: ChatMessagesAdapter2,
) : Function1<RowDiffUtilResult, Unit> {
    override fun invoke(update: RowDiffUtilResult) {
        if (adapter.items == update.oldRows) {
            adapter.items = update.newRows ?: emptyList()
            update.diffResult.dispatchUpdatesTo(adapter)
        }
    }
}
