package api

import org.json.JSONObject

/**
 * Predicate that accepts every JSON object without reading it.
 */
object AlwaysTrueEventCheck : Function1<JSONObject, Boolean> {
    override fun invoke(it: JSONObject) = true
}
