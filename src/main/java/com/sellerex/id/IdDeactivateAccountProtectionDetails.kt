/*
 * Carries the e-mail data for the deactivate flow, built from a JSON object or from parcel data
 * read back by CREATOR. Whatever reads the parcel must take the three strings in the order
 * writeToParcel writes them.
 */
package com.sellerex.id

import android.os.Parcel
import android.os.Parcelable
import app.callbacks.DeactivateDetailsCreator
import org.json.JSONObject

/**
 * Data needed to start deactivate account protection flow
 *
 * @property email E-mail address
 * @property emailState State
 * @property emailAuthenticationToken E-mail authentication token
 */
public data class IdDeactivateAccountProtectionDetails(
    public val email: String,
    public val emailState: String?,
    public val emailAuthenticationToken: String?
) : Parcelable {

    /**
     * getString throws JSONException if email or emailState is missing; the token becomes null
     * when absent, JSON null or not a string.
     */
    public constructor(jsonObject: JSONObject): this(
        email = jsonObject.getString("email"),
        emailState = jsonObject.getString("emailState"),
        emailAuthenticationToken = jsonObject.opt("emailAuthenticationToken")
            .takeUnless { it == null || it == JSONObject.NULL } as? String
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(emailState)
        parcel.writeString(emailAuthenticationToken)
    }

    public companion object {
        @JvmField
        public val CREATOR = DeactivateDetailsCreator()
    }
}
