/*
 * Returns the nested "item" object; getJSONObject throws JSONException when it is missing.
 */
package api

import org.json.JSONObject

internal object ItemExtractor : (JSONObject) -> JSONObject {

    override fun invoke(json: JSONObject): JSONObject {
        return json.getJSONObject("item")
    }
}
