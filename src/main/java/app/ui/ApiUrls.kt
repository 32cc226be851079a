/*
 * Resolves every service endpoint once, at construction, from one of two fixed host sets:
 * production when productionScidEnabled is true, non-production otherwise. Each URL passes through
 * onServer, so setting the id.server.url system property sends every endpoint, including the three
 * regional security ones, to that one server while keeping each URL's path. Afterwards the
 * instance only holds read-only strings, and as a data class its equality and hash depend on the
 * flag alone.
 */
package app.ui

import java.net.URI

internal data class ApiUrls(val productionScidEnabled: Boolean) {
    val ingameAccountUrl: String
    /**
     * Both branches assign this the primary URL, so it always equals ingameAccountUrl.
     */
    val ingameAccountBackupUrl: String
    val eventUrl: String
    val socialUrl: String
    val presenceUrl: String
    val inventoryUrl: String
    val accountUrl: String
    val cdnAssetsUrl: String
    val webSocketUrl: String
    /**
     * Three regional entries, in us, eu, asia order in either branch.
     */
    val securityUrls: List<String>

    init {
        // A server on this machine to use instead of the hosts below, e.g.
        // "https://127.0.0.1:43210"; unset, the hosts stay as they are.
        val serverBase = System.getProperty("id.server.url")?.trimEnd('/')?.takeIf { it.isNotEmpty() }
        if (productionScidEnabled) {
            ingameAccountUrl = onServer(serverBase, "https://accounts.example/api/ingame/account")
            ingameAccountBackupUrl = ingameAccountUrl
            eventUrl = onServer(serverBase, "https://accounts.example/api/event")
            socialUrl = onServer(serverBase, "https://accounts.example/api/social")
            presenceUrl = onServer(serverBase, "https://accounts.example/api/presence")
            inventoryUrl = onServer(serverBase, "https://accounts.example/api/inventory")
            accountUrl = onServer(serverBase, "https://accounts.example/api/account")
            cdnAssetsUrl = onServer(serverBase, "https://cdn.accounts.example/assets")
            webSocketUrl = onServer(serverBase, "wss://accounts.example/ws")
            securityUrls = listOf(
                onServer(serverBase, "https://us.security.accounts.example/api/security"),
                onServer(serverBase, "https://eu.security.accounts.example/api/security"),
                onServer(serverBase, "https://asia.security.accounts.example/api/security")
            )
        } else {
            ingameAccountUrl = onServer(serverBase, "https://staging.nonprod.accounts.example/api/ingame/account")
            ingameAccountBackupUrl = ingameAccountUrl
            eventUrl = onServer(serverBase, "https://staging.nonprod.accounts.example/api/event")
            socialUrl = onServer(serverBase, "https://staging.nonprod.accounts.example/api/social")
            presenceUrl = onServer(serverBase, "https://staging.nonprod.accounts.example/api/presence")
            inventoryUrl = onServer(serverBase, "https://staging.nonprod.accounts.example/api/inventory")
            accountUrl = onServer(serverBase, "https://staging.nonprod.accounts.example/api/account")
            cdnAssetsUrl = onServer(serverBase, "https://cdn.staging.nonprod.accounts.example/assets")
            webSocketUrl = onServer(serverBase, "wss://staging.nonprod.accounts.example/ws")
            securityUrls = listOf(
                onServer(serverBase, "https://us.security.nonprod.accounts.example/api/security"),
                onServer(serverBase, "https://eu.security.nonprod.accounts.example/api/security"),
                onServer(serverBase, "https://asia.security.nonprod.accounts.example/api/security")
            )
        }
    }

    private companion object {
        /**
         * [url] with its scheme and host replaced by those of [base], keeping its own path; a wss
         * URL keeps the wss scheme. With no base the URL is returned as it is.
         */
        fun onServer(base: String?, url: String): String {
            // The base is null when the property is unset, empty or only slashes, and then the URL
            // keeps its host.
            base ?: return url
            val baseUri = URI(base)
            // Only a wss prefix is kept, so the socket URL stays wss even behind an https base;
            // every other URL takes the base's scheme.
            val scheme = if (url.startsWith("wss:")) "wss" else baseUri.scheme
            // Example: a base with path /dev and a URL with path /api/event give the base's scheme
            // and authority followed by /dev/api/event. Trimming the trailing slash from the
            // property prevents a double slash at that join. The query and fragment of either URL
            // are not carried over.
            return scheme + "://" + baseUri.rawAuthority + baseUri.rawPath.orEmpty() + URI(url).rawPath.orEmpty()
        }
    }
}
