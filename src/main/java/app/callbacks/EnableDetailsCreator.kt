/*
 * Rebuilds IdLanroRexDetails from a Parcel by reading values in a fixed order, which must match
 * the order they were written.
 */
package app.callbacks

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.IdLanroRexDetails

/** Parcelable creator for [IdLanroRexDetails]. */
class EnableDetailsCreator : Parcelable.Creator<IdLanroRexDetails> {

    /**
     * A null first string throws IllegalStateException, while the other strings and the list may
     * be null.
     */
    override fun createFromParcel(parcel: Parcel): IdLanroRexDetails = IdLanroRexDetails(
        parcel.readString() ?: error("Email cannot be null"),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun newArray(size: Int): Array<IdLanroRexDetails?> = arrayOfNulls(size)
}
