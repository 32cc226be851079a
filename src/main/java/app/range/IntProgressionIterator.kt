package app.range

/**
 * Walks from start toward end by step and includes end itself. For start 1, end 3 and step 1 it
 * yields 1, 2, 3. For start 1 and end 0 it yields nothing, and nextInt throws.
 */
internal class IntProgressionIterator(start: Int, val end: Int, val step: Int) : IntIterator() {
  private var hasMore : Boolean = if (step > 0) start <= end else start >= end

  private var next = if (hasMore) start else end

  override fun hasNext(): Boolean = hasMore

  override fun nextInt(): Int {
    val the_value = next
    // Reaching end yields it once and clears hasMore; the next call then throws
    // NoSuchElementException.
    if (the_value == end) {
      if (!hasMore) throw kotlin.NoSuchElementException()
      hasMore = false
    }
    else {
      next += step
    }
    return the_value
  }
}
