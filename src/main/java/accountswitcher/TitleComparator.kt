/*
 * Sorts items as ProfileRow by name through the given Collator; a null name compares as empty.
 */
package accountswitcher

import java.text.Collator
import java.util.Comparator

internal class TitleComparator<T>(
  private val collator: Collator,
) : Comparator<T> {

  override fun compare(a: T, b: T): Int {
    val nameA = (a as ProfileRow).name ?: ""
    val nameB = (b as ProfileRow).name ?: ""
    return collator.compare(nameA, nameB)
  }
}
