package app.game

/**
 * Rows with a score form the first group and rows without one the second; the order inside each
 * group is left to the sorts applied before this one.
 */
class GroupComparator<T> : Comparator<T?> {
    override fun compare(o1: T?, o2: T?): Int {
        val scored1 = (o1 as NamedRow).score != null
        val scored2 = (o2 as NamedRow).score != null
        return compareValues(!scored1, !scored2)
    }
}
