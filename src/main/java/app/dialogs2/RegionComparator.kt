/*
 * Orders regions by name with the given Collator, giving locale-aware alphabetical order.
 */
package app.dialogs2

import com.sellerex.id.util.Region
import java.text.Collator
import java.util.Comparator

class RegionComparator(val collator: Collator) : Comparator<Region> {
    override fun compare(o1: Region, o2: Region): Int {
        return collator.compare(o1.name, o2.name)
    }
}
