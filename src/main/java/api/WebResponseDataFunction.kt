/*
 * Unwraps a UrlRequest response with BaseApi.extractData, throwing when ok is false.
 */
package api

import org.json.JSONObject

class WebResponseDataFunction(private val i: UrlRequest) : (JSONObject) -> JSONObject {
    override operator fun invoke(p1: JSONObject) = BaseApi.extractData(p1)
}
