/*
 * With kind 0, returns the "item" object of a JSONObject argument; any other kind, such as
 * ERROR_CALLBACK's 1, ignores the argument and returns Unit.
 */
package api

import org.json.JSONObject

class ItemExtractor2(private val kind: Int) : (Any) -> Any {
    override fun invoke(arg: Any): Any = when (kind) {
        0 -> (arg as JSONObject).getJSONObject("item")
        else -> Unit
    }

    companion object {
        val ITEM_EXTRACTOR = ItemExtractor2(0)
        val ERROR_CALLBACK = ItemExtractor2(1)
    }
}
