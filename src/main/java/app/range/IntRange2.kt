/*
 * Inclusive integer range iterated with step 1; it is empty when first is greater than last.
 */
package app.range

class IntRange(start: Int, end: Int) : Iterable<Int> {
  val first: Int = start

  val last: Int = end

  override fun iterator(): IntIterator = IntProgressionIterator(first, last, 1)

  /**
   * All empty ranges are equal to each other, and hashCode returns -1 for every one of them to
   * stay consistent with that.
   */
  override fun equals(other: Any?): Boolean =
    other is IntRange && (isEmpty() && other.isEmpty() ||
      first == other.first && last == other.last)

  override fun hashCode(): Int =
    if (isEmpty()) -1 else ( 31 * first + last )

  fun isEmpty(): Boolean = first > last

  override fun toString(): String = "$first..$last"
  companion object{
    /**
     * 1..0 is empty because first is greater than last.
     */
    @JvmField val EMPTY = IntRange(1, 0)
  }
}
