/*
 * Tags where a delivered asset came from; image callbacks fade in only for EXTERNAL.
 */
package app.assets

enum class AssetLocation {
    CACHE,
    PERSISTENT_STORAGE,
    EXTERNAL,
}
