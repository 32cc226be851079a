/*
 * Orders FriendRow items by name through the Collator; a null name compares as empty.
 */
package app.invite

import java.text.Collator
import java.util.Comparator

class GameNameComparator<T>(private val collator: Collator) : Comparator<T>
{
    override fun compare(o1: T, o2: T): Int
    {
        val first = (o1 as FriendRow).name ?: ""
        val second = (o2 as FriendRow).name ?: ""

        return collator.compare(first, second)
    }
}
