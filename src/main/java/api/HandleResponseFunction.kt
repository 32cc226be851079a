package api

import org.json.JSONObject

/**
 * Checks each response with BaseApi.checkOk; i is the api the response came from.
 */
class HandleResponseFunction(private val i: Any) : (JSONObject) -> JSONObject {
    override operator fun invoke(p1: JSONObject) = BaseApi.checkOk(p1)
}
