/*
 * Parcelable creator for two types chosen by kind: 0 returns the single ProfileSelector object
 * without reading the parcel, and other kinds read a connected system.
 */
package app.callbacks

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.PresentationInfo
import com.sellerex.id.model.IdConnectedSystem

class SelectorOrSystemCreator(private val kind: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any {
        // A connected system reads a required string (null throws), an optional string, a string
        // list, then an Int and a Boolean as values, each null if absent or of another type.
        return when (kind) {
            0 -> PresentationInfo.ProfileSelector
            else -> IdConnectedSystem(
                parcel.readString()!!,
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readValue(null) as? Int,
                parcel.readValue(null) as? Boolean
            )
        }
    }

    override fun newArray(size: Int): Array<out Any?> {
        return when (kind) {
            0 -> arrayOfNulls<PresentationInfo.ProfileSelector>(size)
            else -> arrayOfNulls<IdConnectedSystem>(size)
        }
    }
}
