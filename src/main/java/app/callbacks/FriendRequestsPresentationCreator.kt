/*
 * Parcelable creator for FriendRequests; since it is a single object, createFromParcel reads
 * nothing and returns that same instance every time.
 */
package app.callbacks

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.PresentationInfo

class FriendRequestsPresentationCreator : Parcelable.Creator<PresentationInfo.FriendRequests> {
    override fun createFromParcel(parcel: Parcel): PresentationInfo.FriendRequests = PresentationInfo.FriendRequests
    override fun newArray(size: Int): Array<PresentationInfo.FriendRequests?> = arrayOfNulls(size)
}
