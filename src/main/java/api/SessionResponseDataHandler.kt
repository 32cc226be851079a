/*
 * Returns whatever BaseApi.extractData yields for the given session response JSON.
 */
package api

import org.json.JSONObject

internal class SessionResponseDataHandler(
    private val receiver: NotificationAckClient
) : (JSONObject) -> Any? {
    override fun invoke(json: JSONObject): Any? {
        return BaseApi.extractData(json)
    }
}
