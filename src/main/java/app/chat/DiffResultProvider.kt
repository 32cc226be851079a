/*
 * Computes a DiffUtil diff between two row lists, treating null as empty. It keeps the original,
 * possibly null, lists so UpdateDataFunction can check them against the adapter.
 */
package app.chat

import app.ui.Comparable
import app.ui.RowDiffCallback
import androidx.recyclerview.widget.DiffUtil
import com.sellerex.id.util.RowDiffUtilResult

class DiffResultProvider(
    private val oldItems: List<Comparable>?,
    private val newItems: List<Comparable>?,
) : Function0<RowDiffUtilResult> {
    override fun invoke(): RowDiffUtilResult {
        return RowDiffUtilResult(
            oldItems,
            newItems,
            DiffUtil.calculateDiff(
                RowDiffCallback(
                    oldItems ?: emptyList(),
                    newItems ?: emptyList()
                )
            )
        )
    }
}
