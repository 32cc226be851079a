/*
 * Holds a registration in progress (an email and a marketing consent flag) and converts it to and
 * from an Android Parcel and a JSON object.
 */
package com.sellerex.id

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

data class IdPendingRegistration(
    val email: String?,
    val acceptMarketing: Boolean
) : Parcelable {
    /**
     * Reads email and then the flag, matching the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readInt() != 0)

    /**
     * A missing or non-Boolean acceptMarketing reads as false; a non-string email reads as null.
     */
    constructor(jsonObject: JSONObject) : this(
        jsonObject.opt("email") as? String,
        jsonObject.opt("acceptMarketing") as? Boolean ?: false
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        // Writes 1 for true and 0 for false.
        parcel.writeInt(acceptMarketing.compareTo(false))
    }

    override fun describeContents(): Int {
        return 0
    }

    fun toJSONObject(): JSONObject = JSONObject().apply {
        put("email", email)
        put("acceptMarketing", acceptMarketing)
    }

    companion object CREATOR : Parcelable.Creator<IdPendingRegistration> {
        override fun createFromParcel(parcel: Parcel): IdPendingRegistration = IdPendingRegistration(parcel)

        override fun newArray(size: Int): Array<IdPendingRegistration?> = arrayOfNulls(size)

        @JvmStatic
        fun initWithEmail(email: String, acceptMarketing: Boolean): IdPendingRegistration = IdPendingRegistration(
            email = email,
            acceptMarketing = acceptMarketing
        )
    }
}
