/*
 * Rebuilds IdPendingRegistration from a Parcel through its Parcel constructor, and supplies
 * null-filled arrays as Parcelable.Creator requires.
 */
package app.callbacks

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.IdPendingRegistration

class PendingRegistrationCreator : Parcelable.Creator<IdPendingRegistration> {
    override fun createFromParcel(parcel: Parcel): IdPendingRegistration {
        return IdPendingRegistration(parcel)
    }
    override fun newArray(size: Int): Array<IdPendingRegistration?> {
        return arrayOfNulls(size)
    }
}
