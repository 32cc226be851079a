package api

import org.json.JSONObject

/**
 * Returns whatever handleResponseData on the given api returns for the value.
 */
internal class ResponseDataHandler(private val api: ProfileApi) : Function1<JSONObject, JSONObject> {
    override fun invoke(value: JSONObject): JSONObject = api.handleResponseData(value)
}
