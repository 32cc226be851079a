/*
 * Rebuilds a PresentationInfo.Chat from a Parcel by reading one string, which must be non-null or
 * the read throws.
 */
package app.callbacks

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.PresentationInfo

class ChatPresentationCreator : Parcelable.Creator<PresentationInfo.Chat> {
    override fun createFromParcel(source: Parcel): PresentationInfo.Chat =
        PresentationInfo.Chat(source.readString()!!)

    override fun newArray(size: Int): Array<PresentationInfo.Chat?> = arrayOfNulls(size)
}
