/*
 * Returns BaseApi.extractData applied to the given JSON, holding a ShopApi reference.
 */
package api

import org.json.JSONObject

internal class ResponseDataAdapter(private val target: ShopApi) : (JSONObject) -> JSONObject {

    override fun invoke(json: JSONObject): JSONObject {
        return BaseApi.extractData(json)
    }
}
