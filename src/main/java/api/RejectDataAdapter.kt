/*
 * Runs BaseApi.checkOk on the response, then returns the very same JSON object unchanged.
 */
package api

import org.json.JSONObject

internal class RejectDataAdapter(
    private val target: ShopApi
) : (JSONObject) -> JSONObject {

    override fun invoke(json: JSONObject): JSONObject {
        BaseApi.checkOk(json)
        return json
    }
}
