/*
 * Two shared function objects selected by kind: ITEMS reads the "items" array from a JSON object,
 * and NULL_CHECK returns whether its argument is null.
 */
package api

import org.json.JSONObject

internal class ItemsExtractor private constructor(private val kind: Int) : Function1<Any?, Any> {
    override fun invoke(param: Any?): Any {
        return when (kind) {
            // Throws if the argument is not a JSONObject or has no "items" array.
            0 -> (param as JSONObject).getJSONArray("items")
            else -> param == null
        }
    }

    companion object {
        val ITEMS = ItemsExtractor(0)
        val NULL_CHECK = ItemsExtractor(1)
    }
}
