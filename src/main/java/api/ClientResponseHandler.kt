/*
 * Runs BaseApi.checkOk on a response, then returns the same JSON object unchanged.
 */
package api

import org.json.JSONObject

internal class ClientResponseHandler(
    private val receiver: AccountProtectionApi
) : (JSONObject) -> JSONObject {
    override fun invoke(json: JSONObject): JSONObject {
        BaseApi.checkOk(json)
        return json
    }
}
