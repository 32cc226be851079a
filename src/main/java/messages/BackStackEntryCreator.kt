/*
 * Creates message back stack entries without reading any data from the parcel.
 */
package messages

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.ui.messages.MessagesFragment.BackStackEntry

/** Parcelable creator for the messages screen's [BackStackEntry]. */
class BackStackEntryCreator : Parcelable.Creator<BackStackEntry> {

    /**
     * Each call returns a new entry built with no arguments, whatever the parcel holds.
     */
    override fun createFromParcel(parcel: Parcel): BackStackEntry = BackStackEntry()

    /**
     * Every slot starts as null.
     */
    override fun newArray(size: Int): Array<BackStackEntry?> = arrayOfNulls(size)
}
