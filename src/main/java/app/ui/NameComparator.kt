package app.ui

import app.friends4.VisibleNotification
import java.util.Comparator

class NameComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // A non-VisibleNotification throws ClassCastException; compareValues sorts a null name
        // first.
        return compareValues((a as VisibleNotification).name, (b as VisibleNotification).name)
    }
}
