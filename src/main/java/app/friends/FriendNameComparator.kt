/*
 * Orders friend rows by name with the given collator, treating a missing name as empty; both
 * arguments must be FriendRows.
 */
package app.friends

import java.text.Collator
import java.util.Comparator

class FriendNameComparator<T>(collator: Collator) : Comparator<Any?> {

    val collator: Comparator<Any?> = collator

    override fun compare(o1: Any?, o2: Any?): Int {
        val name1 = (o1 as FriendRow).name ?: ""
        val name2 = (o2 as FriendRow).name ?: ""
        return collator.compare(name1, name2)
    }
}
