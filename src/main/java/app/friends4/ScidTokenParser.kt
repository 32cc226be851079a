/*
 * Picks BoundScidToken when a bindToken key exists, else AccountIdentifier from scidToken.
 */
package app.friends4

import org.json.JSONObject

object ScidTokenParser {
    fun fromJson(jsonObject: JSONObject): NamedValue  = when {
        jsonObject.has("bindToken") -> BoundScidToken(jsonObject)
        else -> AccountIdentifier(jsonObject.getString("scidToken"))
    }
}
