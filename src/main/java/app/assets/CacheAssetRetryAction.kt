/*
 * Deferred action that does exactly what CacheAssetAction does: it passes the stored value to the
 * callback tagged CACHE.
 */
package app.assets

internal class CacheAssetRetryAction(
    private val assetValue: Any,
    private val callback: (Any, AssetLocation) -> Unit
) : () -> Unit {
    override fun invoke() {
        callback.invoke(assetValue, AssetLocation.CACHE)
    }
}
