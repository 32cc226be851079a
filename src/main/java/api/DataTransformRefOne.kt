/*
 * Passes each response JSON object straight through BaseApi.extractData.
 */
package api

import org.json.JSONObject

internal class DataTransformRefOne(private val e: AccountApi) : Function1<JSONObject, Any> {
    override fun invoke(p0: JSONObject)= BaseApi.extractData(p0)
}
