package app.ui

import app.friends4.VisibleNotification
import java.util.Comparator

class NameComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // A non-VisibleNotification throws ClassCastException; the notification due first sorts
        // first.
        return compareValues((a as VisibleNotification).notBefore, (b as VisibleNotification).notBefore)
    }
}
