/*
 * Wraps a NormalizedError as a list row whose equality, hash and content comparison depend only on
 * that error.
 */
package app.ui

import com.sellerex.id.R
import com.sellerex.id.util.NormalizedError

internal class ErrorRow(
        val error: NormalizedError
) : Comparable {
   val layoutRes: Int = R.layout.list_item_error

   override fun isAdjacentTo(other: Comparable): Boolean {
      return other is ErrorRow && error == other.error
   }

   override fun isWithin(other: Comparable): Boolean {
      // Any two error rows count as the same item; whether their content matches is left to
      // isAdjacentTo.
      return other is ErrorRow
   }

   override val rank: Int get() {
      return layoutRes
   }

   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ErrorRow) return false
      return error == other.error
   }

   override fun hashCode(): Int {
      return error.hashCode()
   }

   override fun toString(): String {
      return "ErrorRow(error=$error)"
   }
}
