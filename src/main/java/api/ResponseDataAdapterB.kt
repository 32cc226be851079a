package api

import api.BaseApi.Companion.extractData
import org.json.JSONObject

/**
 * Wraps extractData as a one-argument step bound to a UrlRequest, which turns a raw response into
 * its data object.
 */
internal class ResponseDataAdapterB(urlRequest: UrlRequest): FunctionReferenceBase(1, urlRequest, UrlRequest::class.java, "handleResponseData", "handleResponseData(Lorg/json/JSONObject;)Lorg/json/JSONObject;", 0), Function1<JSONObject, Any> {
    override fun invoke(p1: JSONObject): Any {
        return extractData(p1)
    }
}
