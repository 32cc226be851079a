package api

import org.json.JSONObject

class ResponseDataHandler(private val api: AccountProtectionApi) : (JSONObject) -> JSONObject {
    /**
     * Bound form of the api's handleResponseData: unwraps the payload of [data].
     */
    override fun invoke(data: JSONObject): JSONObject {
        // Same unwrapping as ResponseDataMapper, bound to the account protection api.
        return BaseApi.extractData(data)
    }
}
