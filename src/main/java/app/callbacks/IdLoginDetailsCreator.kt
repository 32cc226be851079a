/*
 * Rebuilds IdLoginDetails from a Parcel by handing the parcel to its constructor, and makes
 * null-filled arrays for Parcelable.Creator.
 */
package app.callbacks

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.IdLoginDetails

class IdLoginDetailsCreator : Parcelable.Creator<IdLoginDetails> {
    override fun createFromParcel(parcel: Parcel): IdLoginDetails {
        return IdLoginDetails(parcel)
    }
    override fun newArray(size: Int): Array<IdLoginDetails?> {
        return arrayOfNulls(size)
    }
}
