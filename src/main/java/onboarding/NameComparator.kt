/*
 * Orders rows by display name through the given Collator, treating a missing name as empty.
 */
package onboarding

import java.text.Collator

class NameComparator<T>(private val collator: Collator) : Comparator<T?> {

    override fun compare(lhs: T?, rhs: T?): Int {
        return collator.compare((lhs as FriendRow).displayName ?: "", (rhs as FriendRow).displayName ?: "")
    }

}
