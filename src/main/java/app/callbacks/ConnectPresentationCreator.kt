/*
 * Parcelable creator whose kind picks the type: kind 0 yields the PresentationInfo.Connect
 * singleton, any other kind reads an IdAccountProtection as int, string, string.
 */
package app.callbacks

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.PresentationInfo
import com.sellerex.id.model.IdAccountProtection

class ConnectPresentationCreator(val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any =
        when (kind) {
            // Connect carries no fields, so nothing is read from the parcel.
            0 -> PresentationInfo.Connect
            else -> IdAccountProtection(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
            )
        }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<PresentationInfo.Connect>(size)
        else -> arrayOfNulls<IdAccountProtection>(size)
    } as Array<Any?>
}
