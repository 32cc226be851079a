/*
 * Deferred task that passes the value to the holder's receiver function, tagged as found in
 * EXTERNAL.
 */
package app.assets

internal class AssetLoadRunnable(
    private val holder: Any,
    s: String,
    private val value: Any
) : Runnable {
    override fun run() {
        val function2 = ((holder as MissingAssetData<*>).receiver as Function2<Any, AssetLocation, Unit>)
        function2.invoke(value, AssetLocation.EXTERNAL)
    }
}
