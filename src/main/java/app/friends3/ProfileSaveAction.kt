/*
 * Serializes an IdProfile into one JSON object and stores its text in the private IdProfiles
 * shared preferences under the store's account id. Related fields are nested: the name with its
 * change-allowed time, the current and under-review images, systems as arrays, the email
 * identifier and account protection. Null optional values are left out, either through a skipped
 * let block or through putOpt ignoring null.
 */
package app.friends3

import android.content.Context
import android.util.Log
import com.sellerex.id.model.IdProfile
import org.json.JSONArray
import org.json.JSONObject

class ProfileSaveAction(val store: ProfileStore, val profile: IdProfile) : () -> Int {

    override fun invoke(): Int {
        // Every profile shares this one preferences file; entries are told apart by the key
        // written at the end.
        val editor = store.context.getSharedPreferences(
            "IdProfiles", Context.MODE_PRIVATE
        ).edit()

        val json = JSONObject()
        // The account may carry a Scid id, an app account, or both; each part is written only when
        // present.
        profile.account.accountId?.let { json.put("scid", it.value) }
        profile.account.appAccount?.let {
            json.put("app", it.app.id)
            json.put("appAccount", it.id)
        }
        profile.name?.let {
            val jsonObject = JSONObject()
            jsonObject.put("name", it)
            // The date is stored as its numeric time value, not as text.
            jsonObject.put("changeAllowed", profile.nameChangeAllowed.time)
            json.put("name", jsonObject)
        }
        profile.avatarImage?.let {
            val jsonObject = JSONObject()
            jsonObject.put("image", it)
            json.put("avatarImage", jsonObject)
        }
        profile.imageURL?.let {
            val jsonObject = JSONObject()
            jsonObject.put("URL", it)
            // The image id and its change-allowed time are saved only when imageURL is present.
            jsonObject.put("imageId", profile.imageId)
            jsonObject.put("changeAllowed", profile.imageChangeAllowed.time)
            json.put("imageURL", jsonObject)
        }
        profile.underReviewImageURL?.let {
            val jsonObject = JSONObject()
            jsonObject.put("URL", it)
            jsonObject.put("imageId", profile.underReviewImageId)
            json.put("underReviewImageURL", jsonObject)
        }
        json.putOpt("qrCodeURL", profile.qrCodeURL)
        json.putOpt("universalLink", profile.universalLink)
        json.put("forcedOfflineStatus", profile.forcedOfflineStatus)
        json.put("blockIncomingFriendRequests", profile.blockIncomingFriendRequests)
        val al: JSONArray = JSONArray()
        // Each system becomes one object in the same order; the array is written even when the
        // list is empty.
        for (system in profile.availableSystems) {
            var jsonObject = JSONObject()
            jsonObject.put("system", system.name)
            jsonObject.put("new", system.isNew)
            system.appStoreLink?.let {
                var appStoreLinks = JSONObject()
                appStoreLinks.put("android", it)
                jsonObject.put("appStoreLinks", appStoreLinks)
            }
            jsonObject.putOpt("deeplink", system.deepLink)
            jsonObject.putOpt("seasonPassDeeplink", system.seasonPassDeepLink)
            val season = system.season
            // A season is written as a startTime and endTime pair; without one no season key
            // appears.
            jsonObject.putOpt("season", if (season == null) null else {
                val obj = JSONObject()
                obj.put("startTime", season.start.time)
                obj.put("endTime", season.end.time)
                obj
            })
            al.put(jsonObject)
        }
        json.put("availableSystems", al)

        val connectedSystemsArray: JSONArray = JSONArray()
        for (system in profile.connectedSystems) {
            val jsonObject = JSONObject()
            jsonObject.put("system", system.game)
            system.username?.let { jsonObject.put("username", it) }
            system.progress?.let {
                val progress = JSONArray()
                for (p in it) {
                    progress.put(p)
                }
                jsonObject.put("progress", progress)
            }
            system.score?.let { jsonObject.put("score", it) }
            system.seasonPassActive?.let { jsonObject.put("seasonPassActive", it) }
            connectedSystemsArray.put(jsonObject)
        }
        json.put("connectedSystems", connectedSystemsArray)

        json.put("supportTier", profile.supportTier)
        json.put("hasDorbeVelAccountsConnected", profile.hasDorbeVelAccountsConnected)
        // The email is saved as identifier.value, so readers look for it under identifier, not
        // email.
        json.putOpt("identifier", profile.email?.let {
            val identifierJson = JSONObject()
            identifierJson.put("value", it)
            identifierJson
        })
        json.putOpt("accountProtection", profile.accountProtection?.let { protection ->
            val accountProtectionJson = JSONObject()
            accountProtectionJson.put("remainingCodes", protection.remainingCodes)
            val accountProtectionIdentify = JSONObject()
            // When protection is present the recoveryIdentifier object is always written, but its
            // type and value keys only when non-null.
            accountProtectionIdentify.putOpt("type", protection.type)
            accountProtectionIdentify.putOpt("value", protection.value)
            accountProtectionJson.put("recoveryIdentifier", accountProtectionIdentify)
            accountProtectionJson
        })

        json.putOpt("conf", profile.conf)

        val jsonStr = json.toString()
        val key = store.accountId
        editor.putString(key, jsonStr)
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the file may lag behind when invoke returns.
        editor.apply()
        // The Int returned is the result of Log.d, not a sign that the write succeeded.
        return Log.d("ProfileStorage", "saved to persistent storage $key")
    }

}
