/*
 * Orders friend rows by request date, newest first.
 */
package app.friends2

import java.util.Comparator

internal class RequestDateComparator : Comparator<FriendRow> {

    override fun compare(first: FriendRow, second: FriendRow): Int {
        // Swapping the arguments reverses compareValues; null dates, which rank lowest there, end
        // up last.
        val firstDate = second.relationship.date
        val secondDate = first.relationship.date
        return compareValues(firstDate, secondDate)
    }
}
