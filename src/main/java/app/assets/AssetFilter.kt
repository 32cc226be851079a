package app.assets

/**
 * Keeps the asset paths that have a path segment named by, or starting with, one of [names]; for
 * example "AppIcon" keeps ".../AppIcon_game.png" and "Localizations" keeps every string file.
 */
class AssetFilter(private val names: Set<String>) : (String) -> Boolean {
    override fun invoke(path: String): Boolean =
        path.split('/').any { segment -> names.any { segment.startsWith(it) } }
}
