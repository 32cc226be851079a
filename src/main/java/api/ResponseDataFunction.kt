/*
 * Passes an API response JSON object to BaseApi.extractData and returns whatever that yields.
 */
package api

import org.json.JSONObject

internal class ResponseDataFunction(private val receiver: AccountApi) : Function1<JSONObject, Any?> {
    override fun invoke(json: JSONObject): Any? {
        return BaseApi.extractData(json)
    }
}
