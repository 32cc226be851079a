/*
 * Restores PresentationInfo.Messages by returning its one shared instance without reading the
 * parcel; newArray gives a null-filled array.
 */
package app.callbacks

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.PresentationInfo

class MessagesPresentationCreator : Parcelable.Creator<PresentationInfo.Messages> {
    override fun createFromParcel(parcel: Parcel): PresentationInfo.Messages = PresentationInfo.Messages
    override fun newArray(size: Int): Array<PresentationInfo.Messages?> = arrayOfNulls(size)
}
