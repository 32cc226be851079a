package api

import app.friends4.SubscriptionsParser
import org.json.JSONObject

/**
 * Bound reference chosen by kind: 0 parses subscriptions, any other kind
 * extracts the data of a profile API response.
 */
class ResponseMapper3(private val kind: Int, private val target: Any) : (JSONObject) -> Any? {
    /**
     * target must match kind; a mismatch throws ClassCastException on invoke, not at construction.
     */
    override fun invoke(json: JSONObject): Any? = when (kind) {
        0 -> (target as SubscriptionsParser).fromJson(json)
        else -> BaseApi.extractData(json)
    }
}
