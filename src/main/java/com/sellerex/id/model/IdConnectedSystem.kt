/*
 * Builds a parcelable record of one connected system from a JSON object. Each field comes from its
 * own companion parser, which reads a top-level key and, for username, progress and score, falls
 * back to the same key nested under "account". writeToParcel writes the five fields in declaration
 * order, and every field except the game may be null.
 */
package com.sellerex.id.model

import android.os.Parcel
import android.os.Parcelable
import app.callbacks.SelectorOrSystemCreator
import com.sellerex.id.util.KParcelable
import org.json.JSONException
import org.json.JSONObject

data class IdConnectedSystem(
        val game: String,
        val username: String?,
        val progress: List<String>?,
        val score: Int?,
        val seasonPassActive: Boolean?) : KParcelable {

    /**
     * Only the game is required. parseGame throws JSONException when there is neither a string
     * "system" nor an "application" key.
     */
    @Suppress("unused")
    constructor(obj: JSONObject) : this(parseGame(obj), parseUsername(obj),
                parseProgress(obj), parseScore(obj), parseSeasonPassActive(obj))

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(game)
        dest.writeString(username)
        dest.writeStringList(progress)
        dest.writeValue(score)
        dest.writeValue(seasonPassActive)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR = SelectorOrSystemCreator(1)

        @Throws(JSONException::class)
        private fun parseGame(obj: JSONObject): String {
            var system = obj.opt("system") as? String
            if (system != null) {
                return system
            }

            // Older payloads only carry "<game>-<environment>" in "application"
            val appIdString = obj.getString("application")
            // The limit of 2 keeps any later hyphens in the second part, so "chess-prod-eu" splits
            // into "chess" and "prod-eu".
            val appDefinition = appIdString.split("-".toRegex(), 2).toTypedArray()
            val appId = IdApp(appDefinition[0], appDefinition[1])

            return appId.game
        }

        private fun parseUsername(obj: JSONObject): String? {
            val username = obj.opt("username") as? String
            if (username != null) {
                return username
            }

            return obj.optJSONObject("account")?.opt("name") as? String
        }

        private fun parseProgress(obj: JSONObject): List<String>? {
            val progressArray = obj.optJSONArray("progress")
                    ?: obj.optJSONObject("account")?.optJSONArray("progress")
                    ?: return null

            // Entries that are not strings become "" so the indexes still match the array; for
            // example, ["a", 3] gives ["a", ""].
            return (0 until progressArray.length()).map { progressArray.opt(it) as? String ?: "" }
        }

        private fun parseScore(obj: JSONObject): Int? {
            // A number not held as an Int, such as 2.5, fails the cast and falls through to the
            // account lookup.
            val score = obj.opt("score") as? Int
            if (score != null) {
                return score
            }

            return obj.optJSONObject("account")?.opt("score") as? Int
        }

        private fun parseSeasonPassActive(obj: JSONObject): Boolean? {
            return obj.opt("seasonPassActive") as? Boolean
        }
    }
}
