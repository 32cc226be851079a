/*
 * Returns BaseApi.extractData of the given JSON and keeps an AccountApi reference alongside.
 */
package api

import org.json.JSONObject

internal class SessionResponseDataAdapter(private val target: AccountApi) :
    (JSONObject) -> JSONObject {

    override fun invoke(json: JSONObject): JSONObject {
        return BaseApi.extractData(json)
    }
}
