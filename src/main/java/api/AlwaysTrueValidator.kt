/*
 * Validates nothing: every JSON object passed to invoke yields true, whatever it contains.
 */
package api

import org.json.JSONObject

object AlwaysTrueValidator : Function1<JSONObject, Boolean> {
    override fun invoke(it: JSONObject) = true
}
