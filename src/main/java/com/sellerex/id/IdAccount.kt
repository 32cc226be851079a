package com.sellerex.id

import android.os.Parcel
import app.callbacks.AccountAndBackStackCreator
import com.sellerex.id.model.AccountId
import com.sellerex.id.util.KParcelable
import org.json.JSONObject

/**
 * A stored login: the account's scid and its scid token, with the email and app account it was
 * bound with. An empty scidToken or a set error means the account must log in again.
 */
data class IdAccount(
    val supercellId: String,
    val email: String?,
    val appAccount: String?,
    val scidToken: String,
    val error: String?,
    val rememberMe: Boolean
) : KParcelable {

    /**
     * Reads follow writeToParcel's order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0
    )

    /**
     * getString throws if "supercellId" or "scidToken" is absent. The other strings become null
     * when absent, JSON null or not a string, and a missing rememberMe means false.
     */
    constructor(jsonObject: JSONObject) : this(
        jsonObject.getString("supercellId"),
        jsonObject.opt("email") as? String,
        jsonObject.opt("appAccount") as? String,
        jsonObject.getString("scidToken"),
        jsonObject.opt("error") as? String,
        jsonObject.opt("rememberMe") as? Boolean ?: false
    )

    /**
     * Built from supercellId on each access, and left out of equals and hashCode.
     */
    val accountId: AccountId
        get() = AccountId(supercellId)

    /**
     * Turns empty email, appAccount and error into null; the id, token and flag are kept.
     */
    fun copyWithEmptyStringsAsNulls(): IdAccount = copy(
        email = email?.ifEmpty { null },
        appAccount = appAccount?.ifEmpty { null },
        error = error?.ifEmpty { null }
    )

    /**
     * Null fields leave their keys out, which the JSON constructor reads back as null.
     */
    fun toJsonObject(): JSONObject = JSONObject().apply {
        put("supercellId", supercellId)
        put("email", email)
        put("appAccount", appAccount)
        put("scidToken", scidToken)
        put("error", error)
        put("rememberMe", rememberMe)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(supercellId)
        dest.writeString(email)
        dest.writeString(appAccount)
        dest.writeString(scidToken)
        dest.writeString(error)
        dest.writeInt(if (rememberMe) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = AccountAndBackStackCreator(0)
    }
}
