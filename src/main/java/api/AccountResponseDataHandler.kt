/*
 * Returns whatever BaseApi.extractData yields for the given response JSON object.
 */
package api

import org.json.JSONObject

internal class AccountResponseDataHandler(
    private val receiver: UrlRequest
) : (JSONObject) -> Any? {
    override fun invoke(json: JSONObject): Any? {
        return BaseApi.extractData(json)
    }
}
