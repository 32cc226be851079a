/*
 * Kind 0 casts the target to ShopApi, throwing if it is not one, then returns BaseApi.extractData
 * of the JSON argument. Any other kind reads a string from the target's persistent storage under
 * the given key, giving null when there is no storage.
 */
package api

import app.ui.PersistentStorageWrapper
import org.json.JSONObject

internal class ResponseMapper2(private val kind: Int, private val target: Any) : Function1<Any?, Any?> {
    override fun invoke(param: Any?): Any? {
        when (kind) {
            0 -> {
                target as ShopApi
                return BaseApi.extractData(param as JSONObject)
            }
            else -> return (target as PersistentStorageWrapper).storage?.getString(param as String)
        }
    }
}
