/*
 * Runs BaseApi.checkOk on a response, then returns the same JSON object.
 */
package api

import org.json.JSONObject

internal class ResponseHandlerRefForM2(private val e: Any) : Function1<JSONObject, Any> {
    override fun invoke(p0: JSONObject): Any {
        BaseApi.checkOk(p0)
        return p0
    }
}
