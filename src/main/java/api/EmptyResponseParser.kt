/*
 * Response parser that ignores the JSON body and yields Unit.
 */
package api

import org.json.JSONObject

internal object EmptyResponseParser : (JSONObject) -> Unit {
    override fun invoke(it: JSONObject) {}
}
