/*
 * Compares old and new row lists for DiffUtil, using each row's isWithin for item identity and
 * isAdjacentTo for content.
 */
package app.ui

import androidx.recyclerview.widget.DiffUtil
import com.android.billingclient.api.i0_2

internal class RowDiffCallback(
        val oldRows: List<Comparable>,
        val newRows: List<Comparable>)
   : DiffUtil.Callback() {
   override fun getOldListSize(): Int {
      return oldRows.size
   }

   override fun getNewListSize(): Int {
      return newRows.size
   }

   override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      return oldRows[oldItemPosition].isWithin(newRows[newItemPosition])
   }

   override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      if (!oldRows[oldItemPosition].isAdjacentTo(newRows[newItemPosition])) {
         return false
      }
      // Rows that match still count as changed when i0_2.d or i0_2.c gives different values at
      // their old and new positions.
      if (i0_2.d(oldItemPosition,
                     oldRows) != i0_2.d(newItemPosition, newRows)) {
         return false
      }
      return i0_2.c(oldItemPosition,
              oldRows) == i0_2.c(newItemPosition, newRows)
   }
}
