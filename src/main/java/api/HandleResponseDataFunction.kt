package api

import org.json.JSONObject

/**
 * Delegates to BaseApi.extractData for the given api, usable as a function.
 */
class HandleResponseDataFunction(private val i: BaseApi) : (JSONObject) -> JSONObject {
    override operator fun invoke(p1: JSONObject) = BaseApi.extractData(p1)
}
