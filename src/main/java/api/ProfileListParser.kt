/*
 * Parses a JSON object whose values are per-account results into a list of profile-or-error
 * entries, in the order the object's names come back. Each value carries an "ok" flag. On success
 * its "data" becomes a SharedProfile, with image and connected systems resolved from optional
 * fields. Otherwise the entry becomes an ErrorCodeException.
 */
package api

import app.ui.Either
import app.ui.Left
import app.ui.Right
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdConnectedSystem
import com.sellerex.id.model.ProfileImage
import org.json.JSONArray
import org.json.JSONObject

class ProfileListParser(private val handler: AccountProtectionApi) : (JSONObject) -> List<Either<SharedProfile, ErrorCodeException>> {
    override fun invoke(json: JSONObject): List<Either<SharedProfile, ErrorCodeException>> {
        // names() gives null for an empty object, so empty input yields an empty list.
        val keys = json.names() ?: JSONArray()
        val result = mutableListOf<Either<SharedProfile, ErrorCodeException>>()
        for (i in 0 until keys.length()) {
            val key = keys.getString(i)
            val node = json.getJSONObject(key)
            val res: Either<JSONObject, ErrorCodeException> = with(handler) {
                // A missing "ok" or "data" field throws JSONException and aborts the whole parse.
                if (node.getBoolean("ok")) {
                    val data = node.getJSONObject("data")
                    Left(data)
                } else {
                    // A failed entry without an "error" string uses the code "generic".
                    val errorCode = node.optString("error", "generic")
                    Right(ErrorCodeException(errorCode))
                }
            }
            val mapped = when (res) {
                is Left<*> -> {
                    val data = res.value as JSONObject
                    val id = AccountId(data.getString("scid"))
                    // Missing fields, JSON null and non-string values all become null here.
                    val name = data.opt("name").takeIf { it != null && it != JSONObject.NULL } as? String
                    val identifier = data.optJSONObject("identifier")?.opt("value")
                        ?.takeIf { it != null && it != JSONObject.NULL } as? String
                    val avatar = data.opt("avatarImage").takeIf { it != null && it != JSONObject.NULL } as? String
                    val imageUrl = data.opt("imageURL").takeIf { it != null && it != JSONObject.NULL } as? String
                    // The image is picked in order: imageURL first, then avatarImage, then Empty.
                    // With both present, imageURL wins.
                    val image = imageUrl?.let { ProfileImage.Image(it) } ?: avatar?.let {
                        ProfileImage.Avatar(it)
                    } ?: ProfileImage.Empty
                    val applications = data.optJSONArray("applications")
                    val appList: List<IdConnectedSystem> = if (applications != null) {
                        val list = mutableListOf<IdConnectedSystem>()
                        for (idx in 0 until applications.length()) {
                            // Entries that are not JSON objects are skipped, so the list may be
                            // shorter than the array.
                            val appJson = applications.optJSONObject(idx)
                            val appObj = appJson?.let { IdConnectedSystem(it) }
                            if (appObj != null) {
                                list.add(appObj)
                            }
                        }
                        list
                    } else {
                        emptyList()
                    }
                    val profile = SharedProfile(
                        scid = id,
                        name = name,
                        email = identifier,
                        profileImage = image,
                        connectedSystems = appList,
                    )
                    Left(profile)
                }
                is Right<*> -> {
                    val err = res.value as ErrorCodeException
                    Right(err)
                }
            }
            result.add(mapped)
        }
        return result
    }
}
