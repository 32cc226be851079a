/*
 * Orders ReceivedDonationRow values by date, newest first. Other element types make the cast
 * throw.
 */
package app.messages

import java.util.Comparator

class RequestDateComparator<T> : Comparator<Any?> {

    override fun compare(obj: Any?, obj2: Any?): Int {
        return compareValues((obj2 as ReceivedDonationRow).date, (obj as ReceivedDonationRow).date)
    }
}
