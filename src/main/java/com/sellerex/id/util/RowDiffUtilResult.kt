/*
 * Holds a diff computed between two row lists together with those lists, with value equality over
 * all three fields.
 */
package com.sellerex.id.util

import androidx.recyclerview.widget.DiffUtil
import app.ui.Comparable

class RowDiffUtilResult(
        val oldRows: List<Comparable>?,
        val newRows: List<Comparable>?,
        val diffResult: DiffUtil.DiffResult
        ) {
   override fun equals(o: Any?): Boolean {
      if (this === o) return true
      if (o !is RowDiffUtilResult) return false

      if (oldRows != o.oldRows) return false
      if (newRows != o.newRows) return false
      if (diffResult != o.diffResult) return false

      return true
   }

   override fun hashCode(): Int {
      // Null lists hash as 0 and compare equal to each other. The hash combines the fields as
      // ((old * 31) + new) * 31 + diff, in the same order that equals checks them.
      var result = oldRows?.hashCode() ?: 0
      result = 31 * result + (newRows?.hashCode() ?: 0)
      result = 31 * result + diffResult.hashCode()
      return result
   }

   override fun toString(): String {
      return "RowDiffUtilResult(oldRows=$oldRows, newRows=$newRows, result=$diffResult)"
   }
}
