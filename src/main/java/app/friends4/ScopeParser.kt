/*
 * Maps the keys scope_id, scope_localized_name and scope_consent onto a Scope. It throws
 * JSONException when any key is missing or has the wrong type.
 */
package app.friends4

import org.json.JSONObject

object ScopeParser {
    fun fromJson(json: JSONObject): Scope =
        Scope(
            id = json.getString("scope_id"),
            localizedName = json.getString("scope_localized_name"),
            hasConsent = json.getBoolean("scope_consent")
        )
}
