/*
 * Holds a login in progress (an email, a remember flag and whether a login request was sent) and
 * converts it to and from an Android Parcel and a JSON object.
 */
package com.sellerex.id

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

data class IdLoginDetails(
    val email: String?,
    val remember: Boolean,
    val loginRequestSent: Boolean
) : Parcelable {
    /**
     * Must read the fields in the order writeToParcel writes them: email, remember,
     * loginRequestSent.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    /**
     * A missing or non-Boolean flag reads as false, and a non-string email reads as null.
     */
    constructor(jsonObject: JSONObject) : this(
        jsonObject.opt("email") as? String,
        jsonObject.opt("remember") as? Boolean ?: false,
        jsonObject.opt("loginRequestSent") as? Boolean ?: false
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        // compareTo(false) gives 1 for true and 0 for false, which the parcel constructor reads
        // back with != 0.
        parcel.writeInt(remember.compareTo(false))
        parcel.writeInt(loginRequestSent.compareTo(false))
    }

    override fun describeContents(): Int {
        return 0
    }

    fun toJSONObject(): JSONObject = JSONObject().apply {
        put("email", email)
        put("remember", remember)
        put("loginRequestSent", loginRequestSent)
    }

    companion object CREATOR : Parcelable.Creator<IdLoginDetails> {
        override fun createFromParcel(parcel: Parcel): IdLoginDetails = IdLoginDetails(parcel)

        override fun newArray(size: Int): Array<IdLoginDetails?> = arrayOfNulls(size)

        @JvmStatic
        fun newPendingLoginWithEmail(email: String, remember: Boolean): IdLoginDetails = IdLoginDetails(
            email = email,
            remember = remember,
            loginRequestSent = true
        )
    }
}
