package api

import androidx.core.widget.t0_2
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.json.JSONObject

abstract class BaseApi(url: String, bearer: TokenSource) {

    companion object {

        @JvmField
        var sharedValue: String? = null

    }

    lateinit var baseUrl: String
    lateinit var bearer: TokenSource

    init {
        initialize(url, bearer)
    }

    /**
     * A missing or non-boolean "ok" makes getBoolean throw JSONException; "ok" false throws the
     * "error" code, or "generic" when absent.
     */
    fun handleResponse(json: JSONObject): JSONObject {
        if (!json.getBoolean("ok")) {
            val error = json.optString("error", "generic")
            throw ErrorCodeException(error)
        }
        return json
    }

    /**
     * Throws JSONException when a successful response has no "data" object.
     */
    fun handleResponseData(json: JSONObject): JSONObject = handleResponse(json).getJSONObject("data")

    fun initialize(url: String, bearer: TokenSource) {
        // Strips trailing slashes, so "x/" and "x//" both become "x".
        this.baseUrl = url.trimEnd('/')
        this.bearer = bearer
    }

    fun send(path: String, body: Map<String, Any?>? = null,
             authType: String? = null): Deferred<*> {
        // Read once so the request and its callback share one token source even if initialize runs
        // again.
        val bearer = bearer
        val deferred = GlobalScope.async(Dispatchers.IO, block = ApiRequest(authType, bearer, this, path, body))
        t0_2.g(deferred, ApiRequestCallback(bearer, 0))
        return deferred
    }

    @Suppress("UNCHECKED_CAST")
    fun getState(decode: StateDecoder): Deferred<*> {
        val bearer = bearer
        val deferred = GlobalScope.async(Dispatchers.IO,
            block = StateRequest(bearer, this, "state.get", decode as (JSONObject) -> Any?))
        t0_2.g(deferred, StateRequestCallback(bearer, 0))
        return deferred
    }
}
