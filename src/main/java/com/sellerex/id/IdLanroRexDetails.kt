/*
 * Carries the e-mail, recovery-code and phone data for the enable flow, created from an e-mail
 * alone or from a JSON object, and written to a Parcel field by field. Optional JSON values are
 * read leniently as null, while email and emailState are required.
 */
package com.sellerex.id

import android.os.Parcel
import android.os.Parcelable
import app.callbacks.EnableDetailsCreator
import org.json.JSONObject

/**
 * Data needed to start enable account protection flow
 *
 * @property email E-mail address
 * @property emailState State
 * @property emailAuthenticationToken E-mail authentication token
 * @property recoveryCodes List of recovery keys
 * @property recoveryCodesToken Recovery keys authentication token
 * @property phone Phone
 * @property phoneState State
 * @property phoneAuthenticationToken Phone authentication token
 */
public data class IdLanroRexDetails(
    public val email: String,
    public val emailState: String?,
    public val emailAuthenticationToken: String?,
    public val recoveryCodes: List<String>?,
    public val recoveryCodesToken: String?,
    public val phone: String?,
    public val phoneState: String?,
    public val phoneAuthenticationToken: String?
) : Parcelable {

    /**
     * Starts from only an address; every other field is null.
     */
    public constructor(email: String): this(
        email = email,
        emailState = null,
        emailAuthenticationToken = null,
        recoveryCodes = null,
        recoveryCodesToken = null,
        phone = null,
        phoneState = null,
        phoneAuthenticationToken = null
    )

    /**
     * getString throws JSONException if email or emailState is missing; each other scalar becomes
     * null when absent, JSON null or not a string.
     */
    public constructor(jsonObject: JSONObject): this(
        email = jsonObject.getString("email"),
        emailState = jsonObject.getString("emailState"),
        emailAuthenticationToken = jsonObject.opt("emailAuthenticationToken")
            .takeUnless { it == null || it == JSONObject.NULL } as? String,
        recoveryCodes = jsonObject.optJSONArray("recoveryCodes")?.let {
            // A missing or non-array recoveryCodes gives null, but an empty array gives an empty
            // list; entries that are null, JSON null or non-strings are dropped, so ["a", null, 5,
            // "b"] becomes ["a", "b"].
            val codes = arrayListOf<String>()
            repeat(it.length()) { index ->
                (it.opt(index).takeUnless { value -> value == null || value == JSONObject.NULL } as? String)
                    ?.let { code -> codes.add(code) }
            }
            codes
        },
        recoveryCodesToken = jsonObject.opt("recoveryCodesToken")
            .takeUnless { it == null || it == JSONObject.NULL } as? String,
        phone = jsonObject.opt("phone")
            .takeUnless { it == null || it == JSONObject.NULL } as? String,
        phoneState = jsonObject.opt("phoneState")
            .takeUnless { it == null || it == JSONObject.NULL } as? String,
        phoneAuthenticationToken = jsonObject.opt("phoneAuthenticationToken")
            .takeUnless { it == null || it == JSONObject.NULL } as? String
    )

    override fun describeContents(): Int = 0

    /**
     * Writes eight values in declaration order, the codes as a string list; whatever reads this
     * parcel must read the same types in the same order or the fields shift.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(emailState)
        parcel.writeString(emailAuthenticationToken)
        parcel.writeStringList(recoveryCodes)
        parcel.writeString(recoveryCodesToken)
        parcel.writeString(phone)
        parcel.writeString(phoneState)
        parcel.writeString(phoneAuthenticationToken)
    }

    public companion object {
        @JvmField
        public val CREATOR = EnableDetailsCreator()
    }
}
