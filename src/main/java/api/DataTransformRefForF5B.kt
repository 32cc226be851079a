/*
 * Hands each response JSON object to BaseApi.extractData and returns its result.
 */
package api

import org.json.JSONObject

internal class DataTransformRefForF5B(private val e: ProfileApi) : Function1<JSONObject, Any> {
    override fun invoke(p0: JSONObject)= BaseApi.extractData(p0)
}
