/*
 * Unwraps a SessionApi response with BaseApi.extractData, throwing when ok is false.
 */
package api

import org.json.JSONObject

class SessionResponseDataFunction(private val i: SessionApi) : (JSONObject) -> JSONObject {
    override operator fun invoke(p1: JSONObject) = BaseApi.extractData(p1)
}
