package api

import org.json.JSONObject

/**
 * Returns whatever handleResponseData on the given api returns for the value.
 */
internal class ResponseDataHandler(private val api: BaseApi) : Function1<JSONObject, JSONObject> {
    /**
     * Bound form of the api's handleResponseData: unwraps the payload of [value].
     */
    override fun invoke(value: JSONObject): JSONObject = BaseApi.extractData(value)
}
