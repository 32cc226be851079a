/*
 * Passes a profile response to checkOk and returns it unchanged, so a chain can check it before
 * reading its data.
 */
package api

import api.BaseApi.Companion.checkOk
import org.json.JSONObject

private class ProfileResponseValidator(p: Any): FunctionReferenceBase(1, p, ProfileApi::class.java, "handleResponse", "handleResponse(Lorg/json/JSONObject;)Lorg/json/JSONObject;", 0), Function1<JSONObject, Any> {
    override fun invoke(p1: JSONObject): Any {
        checkOk(p1)
        return p1
    }
}
