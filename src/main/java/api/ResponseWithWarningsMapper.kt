package api

import org.json.JSONObject

internal class ResponseWithWarningsMapper(private val api: ProfileApi) : (JSONObject) -> Pair<JSONObject, List<String>> {
    /**
     * Bound form of the api's handleResponseDataWithWarnings: unwraps the payload of [data]
     * and collects the string entries of its "warnings" array.
     */
    override fun invoke(data: JSONObject): Pair<JSONObject, List<String>> {
        val message = BaseApi.extractData(data)
        // A missing "warnings" array yields an empty list; JSON null and non-string entries are
        // skipped.
        val warnings = data.optJSONArray("warnings")?.let { jsonArray ->
            ArrayList<String>().apply {
                for (i in 0 until jsonArray.length()) {
                    (jsonArray.opt(i).takeUnless { it == JSONObject.NULL } as? String)?.let { add(it) }
                }
            }
        }.orEmpty()
        // Warnings keep the order of the array.
        return message to warnings
    }
}
