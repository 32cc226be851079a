/*
 * A JSON predicate that accepts every object, offered as one shared instance.
 */
package api

import org.json.JSONObject

internal class AlwaysTrueJsonFunction : Function1<JSONObject, Boolean> {
    companion object {
        val instance = AlwaysTrueJsonFunction()
    }

    override fun invoke(p0: JSONObject) = true
}
