package api

import org.json.JSONObject

/**
 * Delegates to handleResponseData of the given RemoteApi, usable as a function.
 */
class HandleResponseDataFunction(private val i: RemoteApi) : (JSONObject) -> JSONObject {
    override operator fun invoke(p1: JSONObject) = i.handleResponseData(p1)
}
