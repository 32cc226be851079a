/*
 * Orders sent-request rows by name through the given Collator, casting both operands to
 * FriendRequestSentRow and treating a null name as empty.
 */
package app.friendrequests

import java.text.Collator
import java.util.Comparator

class CollatorNameComparator<T>(private val collator: Collator) : Comparator<T>
{
    override fun compare(o1: T, o2: T): Int
    {
        val first = (o1 as FriendRequestSentRow).name ?: ""
        val second = (o2 as FriendRequestSentRow).name ?: ""

        return collator.compare(first, second)
    }
}
