package api

import org.json.JSONObject

class JsonResponseMapper(private val kind: Int, private val target: Any) : (JSONObject) -> JSONObject {
    override fun invoke(obj: JSONObject): JSONObject {
        return when (kind) {
            // Kind 0 returns extractData's result; other kinds return the input after
            // checkOk.
            0 -> BaseApi.extractData(obj)
            else -> {
                BaseApi.checkOk(obj)
                obj
            }
        }
    }
}
