/*
 * Orders received-request rows by requestDate, newest first; compareValues ranks null lowest, so
 * rows with a null date sort last.
 */
package app.friendrequests

import java.util.Comparator

class ScoreComparator<T> : Comparator<T>
{
    override fun compare(o1: T, o2: T): Int
    {
        val firstRequestDate = (o1 as FriendRequestReceivedRow).requestDate
        val secondRequestDate = (o2 as FriendRequestReceivedRow).requestDate

        // Newest first
        return compareValues(secondRequestDate, firstRequestDate)
    }
}
