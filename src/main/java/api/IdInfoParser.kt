/*
 * Builds an IdInfo from two optional arrays; a missing array becomes an empty list.
 */
package api

import com.sellerex.id.model.IdInfo
import com.sellerex.id.model.IdSystem
import org.json.JSONObject

internal object IdInfoParser : (JSONObject) -> IdInfo {
    override fun invoke(json: JSONObject): IdInfo {
        // Elements that aren't JSON objects are dropped.
        val availableSystems = json.optJSONArray("availableSystems")?.let { array ->
            (0 until array.length()).mapNotNull { index ->
                array.optJSONObject(index)?.let { IdSystem(it) }
            }
        } ?: emptyList()
        val connectedSystems = json.optJSONArray("connectedSystems")?.let { array ->
            (0 until array.length()).mapNotNull { index ->
                array.optJSONObject(index)?.opt("system")?.takeUnless { it == JSONObject.NULL } as? String
            }
        } ?: emptyList()
        return IdInfo(availableSystems, connectedSystems)
    }
}
