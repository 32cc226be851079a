/*
 * Orders rows by score from highest to lowest by passing the second score first to compareValues.
 */
package app.game

import java.util.Comparator

class ScoreDescComparator<T> : Comparator<T?> {

    override fun compare(o1: T?, o2: T?): Int {
        val score1 = (o1 as NamedRow).score
        val score2 = (o2 as NamedRow).score
        return compareValues(score2, score1) // descending
    }
}
