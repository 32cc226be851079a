package app.game

/**
 * Sorts by score in ascending order. compareValues places null scores before any number.
 */
class ScoreComparator : Comparator<Pair<String, Int?>> {
    override fun compare(p1: Pair<String, Int?>, p2: Pair<String, Int?>): Int {
        return compareValues(p1.second, p2.second)
    }
}
