/*
 * Wraps BaseApi.extractData as a function over JSON responses and returns its result.
 */
package api

import org.json.JSONObject

class HandleResponseDataRef(private val api: AccountApi) : Function1<JSONObject, JSONObject?> {
    override fun invoke(p1: JSONObject): JSONObject? {
        return BaseApi.extractData(p1)
    }

}
