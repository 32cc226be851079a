/*
 * Orders FriendRequestRow values by relationship date, newest first. Any other element type makes
 * the cast throw.
 */
package app.messages

import java.util.Comparator

class ReceivedDateComparator<T> : Comparator<Any?> {

    override fun compare(obj: Any?, obj2: Any?): Int {
        return compareValues((obj2 as FriendRequestRow).relationship.date, (obj as FriendRequestRow).relationship.date)
    }
}
