/*
 * Orders pairs by their nullable score only, and a null score sorts before any number.
 */
package app.game

class ScoreComparator<T> : Comparator<Pair<T, Int?>> {
    override fun compare(p1: Pair<T, Int?>, p2: Pair<T, Int?>): Int {
        return compareValues(p1.second, p2.second)
    }
}
