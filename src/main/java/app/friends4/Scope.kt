/*
 * A marketing consent scope with an id, a localized name and a consent flag. ScopeParser builds it
 * from JSON.
 */
package app.friends4

data class Scope(
    val id: String,
    val localizedName: String,
    val hasConsent: Boolean
) {
    companion object {
        val parser = ScopeParser
    }
}
