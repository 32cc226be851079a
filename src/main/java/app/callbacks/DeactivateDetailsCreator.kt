package app.callbacks

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.IdDeactivateAccountProtectionDetails

/** Parcelable creator for [IdDeactivateAccountProtectionDetails]. */
class DeactivateDetailsCreator : Parcelable.Creator<IdDeactivateAccountProtectionDetails> {
    /**
     * Fields must be read in the order they were written. The email is required, and a null throws
     * IllegalStateException. The email state and the token may be null.
     */
    override fun createFromParcel(parcel: Parcel): IdDeactivateAccountProtectionDetails =
        IdDeactivateAccountProtectionDetails(
            parcel.readString() ?: error("Email cannot be null"),
            parcel.readString(),
            parcel.readString()
        )

    override fun newArray(size: Int): Array<IdDeactivateAccountProtectionDetails?> = arrayOfNulls(size)
}
