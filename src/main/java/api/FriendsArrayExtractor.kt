/*
 * Returns the "friends" array of a JSON object and throws JSONException when it is missing or is
 * not an array; EXTRACTOR is one shared instance.
 */
package api

import org.json.JSONArray
import org.json.JSONObject

class FriendsArrayExtractor : (JSONObject) -> JSONArray {
    override fun invoke(json: JSONObject): JSONArray = json.getJSONArray("friends")

    companion object {
        val EXTRACTOR = FriendsArrayExtractor()
    }
}
