package api

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * The body of one [BaseApi.send] call: posts [body] to [path] with the token of [bearer], or with
 * [authType] as the token when one is given ("" sends none). Null values are left out of the form.
 */
internal class ApiRequest(
    private val authType: String?,
    private val bearer: TokenSource,
    private val api: BaseApi,
    private val path: String,
    private val body: Map<String, Any?>?,
) : suspend (CoroutineScope) -> JSONObject {
    override suspend fun invoke(scope: CoroutineScope): JSONObject {
        val form = body?.entries?.mapNotNull { (key, value) -> value?.let { key to it.toString() } }?.toMap()
        return api.postRequest(authType, bearer, path, form, scope)
    }
}
