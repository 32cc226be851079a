/*
 * Holds the ids of in-game friends and new games already seen. It is built directly or from a JSON
 * object whose arrays may be missing.
 */
package app.friends4

import org.json.JSONArray
import org.json.JSONObject

data class ClientState(
    val seenInGameFriends: Set<String> = emptySet(),
    val seenNewGames: Set<String> = emptySet()
) {
    constructor(jsonObject: JSONObject) : this(
        parseStrings(jsonObject.optJSONArray("seenInGameFriends")),
        parseStrings(jsonObject.optJSONArray("seenNewGames"))
    )

    companion object {
        // A missing array gives an empty set. Entries that are not strings are dropped and
        // duplicates collapse, so ["a", 1, "a"] yields {"a"}.
        private fun parseStrings(array: JSONArray?): Set<String> {
            if (array == null) {
                return emptySet()
            }

            return (0 until array.length()).map { array.opt(it) }.mapNotNull { it as? String }.toSet()
        }
    }
}
