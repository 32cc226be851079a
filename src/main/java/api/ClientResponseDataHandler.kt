/*
 * Returns whatever BaseApi.extractData yields for the given response JSON object.
 */
package api

import org.json.JSONObject

internal class ClientResponseDataHandler(
    private val receiver: ProfileApi
) : (JSONObject) -> Any? {
    override fun invoke(json: JSONObject): Any? {
        return BaseApi.extractData(json)
    }
}
