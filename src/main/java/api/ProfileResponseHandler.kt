/*
 * Exposes BaseApi.extractData as a function from JSONObject to JSONObject.
 */
package api

import org.json.JSONObject

internal class ProfileResponseHandler(private val api: ProfileApi) : Function1<JSONObject, JSONObject> {
    override fun invoke(value: JSONObject): JSONObject = BaseApi.extractData(value)
}
