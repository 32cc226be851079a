package api

import org.json.JSONObject

/**
 * i is typed Any but must be a StatusApi, else ClassCastException.
 */
class HandleResponseFunction(private val i: Any) : (JSONObject) -> JSONObject {
    override operator fun invoke(p1: JSONObject) = (i as StatusApi).handleResponse(p1)
}
