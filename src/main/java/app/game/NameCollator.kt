/*
 * Orders rows by name using the given collator, so ordering follows its locale rules; a missing
 * name counts as empty text.
 */
package app.game

import java.text.Collator
import java.util.Comparator

class NameCollator<T>(val collator: Collator) : Comparator<T?> {

    override fun compare(o1: T?, o2: T?): Int {
        val name1 = (o1 as NamedRow).name.orEmpty()
        val name2 = (o2 as NamedRow).name.orEmpty()
        return collator.compare(name1, name2)
    }
}
