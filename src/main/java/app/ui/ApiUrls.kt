package app.ui


/**
 * Only the flag is a constructor property, so data-class equality and hashing depend on it alone.
 * Every URL comes from one branch, so production and staging endpoints never mix.
 */
internal data class ApiUrls(val productionScidEnabled: Boolean) {
    val ingameAccountUrl: String
    val ingameAccountBackupUrl: String
    val eventUrl: String
    val socialUrl: String
    val presenceUrl: String
    val inventoryUrl: String
    val accountUrl: String
    val cdnAssetsUrl: String
    val webSocketUrl: String
    val securityUrls: List<String>

    init {
        if (productionScidEnabled) {
            ingameAccountUrl = "https://accounts.example/api/ingame/account"
            // The backup account URL equals the primary one in both environments.
            ingameAccountBackupUrl = ingameAccountUrl
            eventUrl = "https://accounts.example/api/event"
            socialUrl = "https://accounts.example/api/social"
            presenceUrl = "https://accounts.example/api/presence"
            inventoryUrl = "https://accounts.example/api/inventory"
            accountUrl = "https://accounts.example/api/account"
            cdnAssetsUrl = "https://cdn.accounts.example/assets"
            webSocketUrl = "wss://accounts.example/ws"
            // Three regional endpoints, listed in the same region order in both branches.
            securityUrls = listOf(
                "https://us.security.accounts.example/api/security",
                "https://eu.security.accounts.example/api/security",
                "https://asia.security.accounts.example/api/security"
            )
        } else {
            // When the flag is false, every endpoint points at staging hosts under the nonprod
            // domain.
            ingameAccountUrl = "https://staging.nonprod.accounts.example/api/ingame/account"
            ingameAccountBackupUrl = ingameAccountUrl
            eventUrl = "https://staging.nonprod.accounts.example/api/event"
            socialUrl = "https://staging.nonprod.accounts.example/api/social"
            presenceUrl = "https://staging.nonprod.accounts.example/api/presence"
            inventoryUrl = "https://staging.nonprod.accounts.example/api/inventory"
            accountUrl = "https://staging.nonprod.accounts.example/api/account"
            cdnAssetsUrl = "https://cdn.staging.nonprod.accounts.example/assets"
            webSocketUrl = "wss://staging.nonprod.accounts.example/ws"
            securityUrls = listOf(
                "https://us.security.nonprod.accounts.example/api/security",
                "https://eu.security.nonprod.accounts.example/api/security",
                "https://asia.security.nonprod.accounts.example/api/security"
            )
        }
    }
}
