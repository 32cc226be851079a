/*
 * Wraps a scidToken as a NamedValue, plus its required bindToken.
 */
package app.friends4

import org.json.JSONObject

class BoundScidToken(jsonObject: JSONObject): NamedValue(jsonObject.getString("scidToken")) {
    val bindToken: String = jsonObject.getString("bindToken")
}
