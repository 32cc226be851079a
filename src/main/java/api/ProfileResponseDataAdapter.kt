/*
 * Returns BaseApi.extractData of the given JSON and keeps a ProfileApi reference alongside.
 */
package api

import org.json.JSONObject

internal class ProfileResponseDataAdapter(private val target: ProfileApi) :
    (JSONObject) -> JSONObject {

    override fun invoke(json: JSONObject): JSONObject {
        return BaseApi.extractData(json)
    }
}
