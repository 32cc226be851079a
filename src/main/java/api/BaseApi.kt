/*
 * Base for the HTTP api clients: it holds a base URL and a TokenSource and runs each request as an
 * async block on Dispatchers.IO in GlobalScope. send and getState both read the current bearer
 * once, start ApiRequest or BaseApiGetCoroutine with it, register a CallbackDispatcher for the
 * same bearer through t0_2.g and return the deferred. checkOk and extractData are the shared
 * response checks used by the response function classes.
 */
package api

import androidx.core.widget.t0_2
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import java.io.InputStream
import org.json.JSONObject

abstract class BaseApi(url: String, bearer: TokenSource) {

    companion object {

        /**
         * The device id, read once an activity is present (see DeviceIdProvider).
         */
        @JvmField
        var logTag: String? = null

        @JvmStatic
        fun checkOk(json: JSONObject): JSONObject {
            // A reply without an ok field throws JSONException from getBoolean instead; ok false
            // with no error field gives code generic.
            if (!json.getBoolean("ok")) {
                val error = json.optString("error", "generic")
                throw ErrorCodeException(error)
            }
            return json
        }

        @JvmStatic
        fun extractData(json: JSONObject): JSONObject = checkOk(json).getJSONObject("data")

    }

    lateinit var baseUrl: String
    lateinit var bearer: TokenSource

    init {
        configure(url, bearer)
    }

    /**
     * Can be called again to switch URL or token; requests already started keep the bearer they
     * read.
     */
    fun configure(url: String, bearer: TokenSource) {
        // Only trailing slashes are removed, so "a/b//" becomes "a/b".
        this.baseUrl = url.trimEnd('/')
        this.bearer = bearer
    }

    fun send(path: String, body: Map<String, Any?>? = null,
             authType: String? = null): Deferred<JSONObject> {
        // Read once so the request and its callback share one token source even if configure runs
        // again.
        val bearer = bearer
        val deferred = GlobalScope.async(Dispatchers.IO, block = ApiRequest(authType, bearer, this, path, body))
        t0_2.g(deferred, CallbackDispatcher(bearer, 0))
        return deferred
    }

    /**
     * Always requests state.get; decode reads the raw response stream, so the result is whatever
     * decode returns.
     */
    fun getState(decode: (InputStream) -> Any?): Deferred<*> {
        val bearer = bearer
        val deferred = GlobalScope.async(Dispatchers.IO,
            block = BaseApiGetCoroutine(bearer, this, "state.get", decode))
        t0_2.g(deferred, CallbackDispatcher(bearer, 0))
        return deferred
    }
}
