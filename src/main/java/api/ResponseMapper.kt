/*
 * Chooses one of two response treatments by kind. 0 runs BaseApi.checkOk and returns the input,
 * while any other value returns BaseApi.extractData of it.
 */
package api

import org.json.JSONObject

internal class ResponseMapper(
    private val target: Any,
    private val kind: Int
) : (JSONObject) -> JSONObject {

    override fun invoke(json: JSONObject): JSONObject {
        return when (kind) {
            0 -> {
                BaseApi.checkOk(json)
                json
            }

            else -> {
                BaseApi.extractData(json)
            }
        }
    }
}
