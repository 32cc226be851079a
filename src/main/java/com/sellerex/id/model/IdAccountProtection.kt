package com.sellerex.id.model

import android.os.Parcel
import app.callbacks.ConnectPresentationCreator
import com.sellerex.id.util.KParcelable

/**
 * Account protection of the profile: how many recovery codes are left, and the recovery
 * identifier's type (for example "PHONE") and value.
 */
data class IdAccountProtection(
    val remainingCodes: Int,
    val type: String?,
    val value: String?
) : KParcelable {

    /**
     * The count, then type and value; ConnectPresentationCreator reads them in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(remainingCodes)
        dest.writeString(type)
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR = ConnectPresentationCreator(1)
    }
}
