package com.sellerex.id

import android.os.Parcel
import android.os.Parcelable
import app.callbacks.ChangeEmailDetailsCreator
import org.json.JSONObject

/**
 * Data needed to continue the change email flow
 *
 * @property currentEmail Current e-mail address
 * @property currentEmailState State of the current e-mail verification
 * @property currentEmailAuthenticationToken Current e-mail authentication token
 * @property futureEmail New e-mail address
 * @property futureEmailState State of the new e-mail verification
 * @property futureEmailAuthenticationToken New e-mail authentication token
 */
public data class IdChangeEmailDetails(
    public val currentEmail: String,
    public val currentEmailState: String?,
    public val currentEmailAuthenticationToken: String?,
    public val futureEmail: String?,
    public val futureEmailState: String?,
    public val futureEmailAuthenticationToken: String?
) : Parcelable {

    /**
     * Starts the flow with the current email and its state; every other field is null.
     */
    public constructor(currentEmail: String, currentEmailState: String?): this(
        currentEmail = currentEmail,
        currentEmailState = currentEmailState,
        currentEmailAuthenticationToken = null,
        futureEmail = null,
        futureEmailState = null,
        futureEmailAuthenticationToken = null
    )

    /**
     * Reads follow writeToParcel's order.
     */
    public constructor(parcel: Parcel): this(
        currentEmail = parcel.readString()!!,
        currentEmailState = parcel.readString(),
        currentEmailAuthenticationToken = parcel.readString(),
        futureEmail = parcel.readString(),
        futureEmailState = parcel.readString(),
        futureEmailAuthenticationToken = parcel.readString()
    )

    /**
     * getString throws if "currentEmail" is absent. The other fields become null when absent,
     * JSON null or not a string.
     */
    public constructor(jsonObject: JSONObject): this(
        currentEmail = jsonObject.getString("currentEmail"),
        currentEmailState = jsonObject.opt("currentEmailState")
            .takeUnless { it == null || it == JSONObject.NULL } as? String,
        currentEmailAuthenticationToken = jsonObject.opt("currentEmailAuthenticationToken")
            .takeUnless { it == null || it == JSONObject.NULL } as? String,
        futureEmail = jsonObject.opt("futureEmail")
            .takeUnless { it == null || it == JSONObject.NULL } as? String,
        futureEmailState = jsonObject.opt("futureEmailState")
            .takeUnless { it == null || it == JSONObject.NULL } as? String,
        futureEmailAuthenticationToken = jsonObject.opt("futureEmailAuthenticationToken")
            .takeUnless { it == null || it == JSONObject.NULL } as? String
    )

    /**
     * Null fields leave their keys out, which the JSON constructor reads back as null.
     */
    public fun toJSONObject(): JSONObject = JSONObject().apply {
        put("currentEmail", currentEmail)
        put("currentEmailState", currentEmailState)
        put("currentEmailAuthenticationToken", currentEmailAuthenticationToken)
        put("futureEmail", futureEmail)
        put("futureEmailState", futureEmailState)
        put("futureEmailAuthenticationToken", futureEmailAuthenticationToken)
    }

    override fun describeContents(): Int = 0

    /**
     * This write order is the parcel layout. The CREATOR must read the fields back in the same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currentEmail)
        parcel.writeString(currentEmailState)
        parcel.writeString(currentEmailAuthenticationToken)
        parcel.writeString(futureEmail)
        parcel.writeString(futureEmailState)
        parcel.writeString(futureEmailAuthenticationToken)
    }

    public companion object {
        @JvmField
        public val CREATOR = ChangeEmailDetailsCreator()
    }
}
