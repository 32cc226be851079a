package api

import org.json.JSONObject

internal class ResponseDataMapper(private val api: ProfileApi) : (JSONObject) -> JSONObject {
    /**
     * Bound form of the api's handleResponseData: unwraps the payload of [data].
     */
    override fun invoke(data: JSONObject): JSONObject {
        // Same unwrapping as ResponseDataHandler; only the bound api type differs.
        return BaseApi.extractData(data)
    }
}
