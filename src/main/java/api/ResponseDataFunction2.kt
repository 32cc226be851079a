package api

import org.json.JSONObject

/**
 * i is typed Any but must be a RemoteApi, else ClassCastException.
 */
class ResponseDataFunction2(private val i: Any) : (JSONObject) -> JSONObject {
    override operator fun invoke(p1: JSONObject) = (i as RemoteApi).handleResponseData(p1)
}
