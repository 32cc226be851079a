/*
 * Hands the response JSON to the owner's fromJson and returns its result.
 */
package api

import org.json.JSONObject

internal class SubscriptionsResponseParser(private val owner: app.friends4.SubscriptionsParser) : (JSONObject) -> Any? {
    override fun invoke(json: JSONObject): Any? {
        return owner.fromJson(json)
    }
}
