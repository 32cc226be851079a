/*
 * Parcelable creator for IngameFriends; since it is a single object, createFromParcel reads
 * nothing and returns that same instance every time.
 */
package app.callbacks

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.PresentationInfo

class IngameFriendsPresentationCreator : Parcelable.Creator<PresentationInfo.IngameFriends> {
    override fun createFromParcel(parcel: Parcel): PresentationInfo.IngameFriends = PresentationInfo.IngameFriends
    override fun newArray(size: Int): Array<PresentationInfo.IngameFriends?> = arrayOfNulls(size)
}
