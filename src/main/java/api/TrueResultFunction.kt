/*
 * Maps any JSON object to true without inspecting it.
 */
package api

import org.json.JSONObject

internal object TrueResultFunction : (JSONObject) -> Boolean {

    override fun invoke(json: JSONObject): Boolean {
        return true
    }
}
