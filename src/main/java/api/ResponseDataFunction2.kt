package api

import org.json.JSONObject

/**
 * Unwraps each response with BaseApi.extractData; i is the api the response came from.
 */
class ResponseDataFunction2(private val i: Any) : (JSONObject) -> JSONObject {
    override operator fun invoke(p1: JSONObject) = BaseApi.extractData(p1)
}
