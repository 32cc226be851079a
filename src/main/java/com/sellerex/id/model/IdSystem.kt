/*
 * Holds one game system's entry read from JSON, with a localized display name and Parcel output.
 */
package com.sellerex.id.model

import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.SupercellId
import com.sellerex.id.util.KParcelable
import org.json.JSONException
import org.json.JSONObject
import parcel.ModelParcelableCreator
import java.util.Date

data class IdSystem(
    val name: String,
    val isNew: Boolean,
    val appStoreLink: String?,
    val deepLink: String?,
    val seasonPassDeepLink: String?,
    val season: IdSeason?
) : KParcelable {
    /**
     * Only "system" is required, and getString throws JSONException if it is absent. Other keys
     * become null, or false for "new", when they are missing or of another type; for example, a
     * string "true" gives false.
     */
    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(
        name = json.getString("system"),
        isNew = (json.opt("new") as? Boolean) ?: false,
        appStoreLink = json.optJSONObject("appStoreLinks")?.opt("android") as? String,
        deepLink = json.opt("deeplink") as? String,
        seasonPassDeepLink = json.opt("seasonPassDeeplink") as? String,
        season = json.optJSONObject("season")?.let { seasonJson ->
            val startTime = Date(seasonJson.getLong("startTime"))
            val endTime = Date(seasonJson.getLong("endTime"))
            IdSeason(startTime, endTime)
        }
    )

    /**
     * Falls back to the raw name when no localized text exists for "game_name_" plus the name.
     */
    val displayName: String
        get() = SupercellId.sharedServices.localization.getText("game_name_$name") ?: name

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdSystem> = ModelParcelableCreator(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // isNew is written as the int 1 or 0, and the write order must match the reader.
        dest.writeInt(if (isNew) 1 else 0)
        dest.writeString(appStoreLink)
        dest.writeString(deepLink)
        dest.writeString(seasonPassDeepLink)
        dest.writeParcelable(season, flags)
    }
}
