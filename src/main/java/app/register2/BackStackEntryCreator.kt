/*
 * Rebuilds RegisterFlowFragment.BackStackEntry objects from a Parcel by reading one nested
 * parcelable with the IdPendingRegistration class loader, and supplies null-filled arrays of
 * entries.
 */
package app.register2

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.IdPendingRegistration
import app.register2.RegisterFlowFragment.BackStackEntry

class BackStackEntryCreator : Parcelable.Creator<BackStackEntry> {

    override fun createFromParcel(parcel: Parcel) =
            BackStackEntry(parcel.readParcelable(IdPendingRegistration::class.java.classLoader))

    override fun newArray(size: Int): Array<BackStackEntry?> = arrayOfNulls(size)

}
