/*
 * Takes the data object out of a profile response with extractData, as a single-argument function
 * that can be chained.
 */
package api

import api.BaseApi.Companion.extractData
import org.json.JSONObject

private class ProfileDataHandler(p: Any): FunctionReferenceBase(1, p, ProfileApi::class.java, "handleResponseData", "handleResponseData(Lorg/json/JSONObject;)Lorg/json/JSONObject;", 0), Function1<JSONObject, Any> {
    override fun invoke(p1: JSONObject): Any {
        return extractData(p1)
    }
}
