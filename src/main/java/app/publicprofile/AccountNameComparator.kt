/*
 * Orders friend rows by name with the given collator, comparing a missing name as an empty string.
 */
package app.publicprofile

import java.text.Collator

class AccountNameComparator<T>(private val collator: Collator) : Comparator<FriendRow> {

    override fun compare(a: FriendRow, b: FriendRow): Int {
        val name1 = a.name ?: ""
        val name2 = b.name ?: ""

        return collator.compare(name1, name2)
    }
}
