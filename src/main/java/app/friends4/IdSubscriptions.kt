/*
 * Pairs the email marketing permission with the marketing scope consents, and exposes
 * SubscriptionsParser to build them from JSON.
 */
package app.friends4

data class IdSubscriptions(
    val hasEmailMarketingPermission: Boolean,
    val marketingScopeConsents: List<Scope>
) {
    companion object {
        val parser = SubscriptionsParser
    }
}
