/*
 * Computes a DiffUtil result between two row lists, with a null list diffed as empty.
 */
package app.ui

import androidx.recyclerview.widget.DiffUtil
import com.sellerex.id.util.RowDiffUtilResult

internal class DiffComputation(
        private val oldList: List<Comparable>?,
        private val newList: List<Comparable>?
) : () -> RowDiffUtilResult {
    override fun invoke(): RowDiffUtilResult {
        val emptyList = emptyList<Comparable>()
        val oldList = oldList ?: emptyList
        val newList = newList ?: emptyList
        val diffCallback = RowDiffCallback(oldList, newList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // The result keeps the lists exactly as passed, not the substituted empties, so the
        // adapter can compare oldRows with its current items.
        return RowDiffUtilResult(this.oldList, this.newList, diffResult)
    }
}
