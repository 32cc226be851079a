/*
 * Looks up an asset first under an optional preferred key and then under its plain name, each time
 * in memory before disk, and delivers a hit through a1_2.b as PERSISTENT_STORAGE. When the key
 * does not hit, a MissingAssetData entry is registered in the cache's pending map under both names
 * so a later store can answer it.
 */
package app.assets

import androidx.lifecycle.a1_2

internal class AssetLoadTask(
    private val key: String?,
    private val storage: AssetCache<Any>,
    private val assetName: String,
    private val onMissing: ((AssetLocation) -> Unit)?,
    private val onLoaded: (Any, AssetLocation) -> Unit,
) : () -> Unit {

    override fun invoke() {
        var value: Any? = null
        if (key != null) {
            value = storage.memory[key]
            if (value == null) {
                value = AssetCache.loadFromDisk(storage, key)
                if (value != null) {
                    storage.memory.putIfAbsent(key, value)
                } else {
                    value = null
                }
            }
        }
        // A hit on the key ends the task without registering anything.
        if (value != null) {
            val final = value
            a1_2.b {
                onLoaded.invoke(final, AssetLocation.PERSISTENT_STORAGE)
            }
            return
        }

        var finalLoadedEntry = storage.memory[assetName]
        if (finalLoadedEntry == null) {
            finalLoadedEntry = AssetCache.loadFromDisk(storage, assetName)
            if (finalLoadedEntry != null) {
                storage.memory.putIfAbsent(assetName, finalLoadedEntry)
            }
        }
        if (finalLoadedEntry != null) {
            val final = finalLoadedEntry
            a1_2.b {
                onLoaded.invoke(final, AssetLocation.PERSISTENT_STORAGE)
            }
            // With a key present, a hit on the plain name is delivered and the task still
            // registers a waiting entry under both names.
            if (key == null) return
        } else {
            // Reached only when neither name is found; onMissing may be null.
            onMissing?.invoke(AssetLocation.PERSISTENT_STORAGE)
        }

        val pending = storage.pending
        synchronized(pending) {
            val entry = MissingAssetData(key, assetName, onLoaded)
            if (key != null) {
                if (pending.containsKey(key)) {
                    pending[key]!!.add(entry)
                } else {
                    pending[key] = mutableSetOf(entry)
                }
            }
            if (pending.containsKey(assetName)) {
                pending[assetName]!!.add(entry)
            } else {
                pending[assetName] = mutableSetOf(entry)
            }
        }
    }
}
