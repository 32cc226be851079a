/*
 * Sorts FriendRow items by display name using the given Collator. A missing name compares as an
 * empty string, and any non-FriendRow argument fails the cast.
 */
package friends

import java.text.Collator
import java.util.Comparator

internal class NameComparator<T>(private val collator: Collator) : Comparator<T> {
    override fun compare(first: T?, second: T?): Int {
        val firstName = (first as FriendRow).displayName.orEmpty()
        val secondName = (second as FriendRow).displayName.orEmpty()
        return collator.compare(firstName, secondName)
    }
}
