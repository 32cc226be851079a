/*
 * A second account protection adapter. It gives each response to extractData and returns the
 * result, for any place that expects a JSON mapping function.
 */
package api

import api.BaseApi.Companion.extractData
import org.json.JSONObject

internal class ResponseDataAdapterD(accountProtectionApi: AccountProtectionApi): FunctionReferenceBase(1, accountProtectionApi, AccountProtectionApi::class.java, "handleResponseData", "handleResponseData(Lorg/json/JSONObject;)Lorg/json/JSONObject;", 0), Function1<JSONObject, Any> {
    override fun invoke(p1: JSONObject): Any {
        return extractData(p1)
    }
}
