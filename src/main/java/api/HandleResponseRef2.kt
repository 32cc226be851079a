/*
 * Same shape as HandleResponseRef but bound to ProfileApi: checkOk runs, then the input is
 * returned.
 */
package api

import org.json.JSONObject

internal class HandleResponseRef2(private val api: ProfileApi) : Function1<JSONObject, JSONObject> {
    override fun invoke(arg: JSONObject): JSONObject {
        BaseApi.checkOk(arg)
        return arg
    }
}
