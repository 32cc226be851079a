package api

import org.json.JSONObject

class JsonResponseMapper(private val kind: Int, private val target: Any) : (JSONObject) -> JSONObject {
    override fun invoke(obj: JSONObject): JSONObject {
        return when (kind) {
            // Kind 0 returns handleResponseData's result; other kinds return the input after
            // handleResponse.
            0 -> (target as BaseApi).handleResponseData(obj)
            else -> {
                with(target as ProfileApi) {
                    handleResponse(obj)
                }
                obj
            }
        }
    }
}
