/*
 * Passes each response JSON object straight through BaseApi.extractData.
 */
package api

import org.json.JSONObject

internal class DataTransformRefForF5(private val e: ProfileApi) : Function1<JSONObject, Any> {
    override fun invoke(p0: JSONObject)= BaseApi.extractData(p0)
}
