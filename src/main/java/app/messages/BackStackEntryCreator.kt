/*
 * Parcelable creator for messages back-stack entries: createFromParcel reads nothing from the
 * parcel and always returns a new default BackStackEntry, and newArray returns a null-filled array
 * of the requested size.
 */
package app.messages

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.ui.messages.MessagesFragment

class BackStackEntryCreator : Parcelable.Creator<MessagesFragment.BackStackEntry> {
    override fun createFromParcel(`in`: Parcel): MessagesFragment.BackStackEntry = MessagesFragment.BackStackEntry()

    override fun newArray(size: Int): Array<MessagesFragment.BackStackEntry?> = arrayOfNulls(size)
}
