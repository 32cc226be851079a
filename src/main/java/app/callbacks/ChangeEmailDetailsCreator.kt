/*
 * Parcelable creator that rebuilds change-email details from a parcel and makes typed arrays of
 * them.
 */
package app.callbacks

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.IdChangeEmailDetails

class ChangeEmailDetailsCreator : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any = IdChangeEmailDetails(parcel)
    override fun newArray(size: Int): Array<out Any?> = arrayOfNulls<IdChangeEmailDetails>(size)
}
