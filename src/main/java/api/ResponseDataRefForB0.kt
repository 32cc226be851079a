/*
 * Passes each response JSON object through BaseApi.extractData.
 */
package api

import org.json.JSONObject

internal class ResponseDataRefForB0(private val e: Any) : Function1<JSONObject, Any> {
    override fun invoke(p0: JSONObject)= BaseApi.extractData(p0)
}
