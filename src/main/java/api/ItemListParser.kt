/*
 * Flattens several JSON arrays into one PublicProfile list, keeping array and index order. Entries
 * that are not objects, and those whose PublicProfile constructor throws JSONException or
 * ParseException, are dropped; other exceptions propagate.
 */
package api

import app.friends4.PublicProfile
import org.json.JSONArray
import org.json.JSONException
import java.text.ParseException

object ItemListParser : (List<JSONArray>) -> List<PublicProfile> {
    override fun invoke(lists: List<JSONArray>): List<PublicProfile> {
        val items: MutableList<PublicProfile> = mutableListOf()
        // An empty list, or arrays with no usable entries, gives an empty result.
        lists.forEach { array ->
            items += (0 until array.length()).mapNotNull { index ->
                try {
                    array.optJSONObject(index)?.let(::PublicProfile)
                } catch (e: JSONException) {
                    e.localizedMessage
                    null
                } catch (e: ParseException) {
                    e.localizedMessage
                    null
                }
            }
        }
        return items
    }
}
