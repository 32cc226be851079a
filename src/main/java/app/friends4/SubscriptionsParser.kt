/*
 * Builds an IdSubscriptions from JSON by reading the email permission flag and turning each object
 * in marketing_scope_consents into a Scope through ScopeParser.
 */
package app.friends4

import org.json.JSONObject

object SubscriptionsParser {
    fun fromJson(json: JSONObject): IdSubscriptions {
        val marketingScopeConsentsJson = json.getJSONArray("marketing_scope_consents")
        val hasEmailMarketingPermission = json.getBoolean("email_marketing_permission")

        // Array order is kept, and an empty array gives an empty list. Any entry that is not an
        // object makes getJSONObject throw, which fails the whole parse.
        val marketingScopeConsents = (0 until marketingScopeConsentsJson.length())
            .map { marketingScopeConsentsJson.getJSONObject(it) }
            .map(Scope.parser::fromJson)

        return IdSubscriptions(hasEmailMarketingPermission, marketingScopeConsents)
    }
}
