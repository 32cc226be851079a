/*
 * Sorts items as NotBoundProfileRow by name through the given Collator; a null name compares as
 * empty.
 */
package accountswitcher

import java.text.Collator
import java.util.Comparator

internal class NameComparator<T>(
  private val collator: Collator,
) : Comparator<T> {

  override fun compare(a: T, b: T): Int {
    val nameA = (a as NotBoundProfileRow).name ?: ""
    val nameB = (b as NotBoundProfileRow).name ?: ""
    return collator.compare(nameA, nameB)
  }
}
