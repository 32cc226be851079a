/*
 * Maps a callback value by kind. Kind 0 removes empty strings from a string list, so ["a", "",
 * "b"] becomes ["a", "b"]; any other kind takes the "profiles" array out of a JSON object.
 */
package app.callbacks

import org.json.JSONObject

internal class ProfileListMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as List<String>).filter { it.isNotEmpty() }
        else -> (p1 as JSONObject).getJSONArray("profiles")
    }

    companion object {
        val nonEmptyFilter = ProfileListMapper(0)
        val profilesExtractor = ProfileListMapper(1)
    }
}
