/*
 * Restores PresentationInfo.Login by returning its one shared instance without reading the parcel;
 * newArray gives a null-filled array.
 */
package app.callbacks

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.PresentationInfo

class LoginPresentationCreator : Parcelable.Creator<PresentationInfo.Login> {
    override fun createFromParcel(parcel: Parcel): PresentationInfo.Login = PresentationInfo.Login
    override fun newArray(size: Int): Array<PresentationInfo.Login?> = arrayOfNulls(size)
}
