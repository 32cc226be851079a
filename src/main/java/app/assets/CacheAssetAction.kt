/*
 * Deferred action that reports the held value to the callback, tagged as found in CACHE.
 */
package app.assets

internal class CacheAssetAction(
    private val assetValue: Any,
    private val callback: (Any, AssetLocation) -> Unit
) : () -> Unit {
    override fun invoke() {
        callback.invoke(assetValue, AssetLocation.CACHE)
    }
}
