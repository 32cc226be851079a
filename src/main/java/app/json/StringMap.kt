package app.json

import org.json.JSONObject

/**
 * Reads the object under key as a map of its string entries, for example the texts of a product
 * by language. A missing key throws JSONException; entries that are not strings are left out.
 */
fun stringMap(key: String, json: JSONObject): Map<String, String> {
    val obj = json.getJSONObject(key)
    val map = LinkedHashMap<String, String>()
    for (name in obj.keys()) {
        (obj.opt(name) as? String)?.let { map[name] = it }
    }
    return map
}
