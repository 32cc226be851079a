/*
 * Kind 0 takes a Boolean and, when it is true and assets exist, decides which asset names to
 * download, starts one fetch per asset, and then refreshes the shared services; kind 1 always
 * returns true. Each fetch reports to an AssetSaveCallback built with the manifest loader and the
 * ignoring callback.
 */
package app.callbacks

import app.assets.AssetFilter
import app.assets.AssetSaveCallback
import app.assets.ReadBytesFunction
import app.ui.ImageLoader
import com.sellerex.id.SupercellId
import java.io.InputStream

internal class LocalizationPreloadCallback(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> {
                // A false argument skips everything, including the refresh.
                if (p as Boolean) {
                    val service = SupercellId
                    if (service.sharedServices.assets.assetNames().isNotEmpty()) {
                        val remoteConfig = service.sharedServices.manifestLoader
                        val callback = NoOpCallback.ignoreResult
                        // When lastVersion is above zero, no fetch starts; this branch itself sets
                        // lastVersion to the number of assets it fetches.
                        if (remoteConfig.lastVersion > 0) {
                            callback.invoke(false)
                        } else {
                            val cache = service.sharedServices.assets.drawableLoader
                            // The keys are read while holding the lock on cache.memory.
                            val cachedNames = synchronized(cache.memory) { cache.memory.keys }
                            // Localizations is always in the name set, alongside every cached
                            // drawable key.
                            val combined = setOf("Localizations") + cachedNames
                            // Production adds optionalNames; otherwise it adds preloadNames minus the
                            // configured game.
                            val final = combined + if (service.sharedServices.config.productionScidEnabled) {
                                remoteConfig.optionalNames
                            } else {
                                val base = remoteConfig.preloadNames
                                val game = service.sharedServices.config.game
                                base - game
                            }
                            // Asset names are filtered with an AssetFilter built over the combined
                            // name set.
                            val filtered = service.sharedServices.assets.assetNames()
                                .filter(AssetFilter(final))
                            // With nothing left to fetch, the callback gets true at once.
                            if (filtered.isEmpty()) {
                                callback.invoke(true)
                            } else {
                                // lastVersion becomes the fetch count, e.g. three matching assets
                                // set it to 3.
                                remoteConfig.lastVersion = filtered.size
                                filtered.forEach { asset ->
                                    val url = "${remoteConfig.url.trimEnd('/')}/${asset.trimStart('/')}"
                                    val assetSave = AssetSaveCallback(url, asset, remoteConfig, callback)
                                    with(ImageLoader) {
                                        val call = launchFetch(url, false) { ReadBytesFunction(it as InputStream) }
                                        androidx.core.widget.t0_2.x(call, assetSave)
                                        androidx.core.widget.t0_2.g(call) { assetSave(null) }
                                    }
                                }
                            }
                        }
                    }
                    // Runs for any true argument, whether or not fetches were started.
                    SupercellId.sharedServices.refresh()
                }
                Unit
            }
            else -> true
        }
    }

    companion object {
        /**
         * Shared instances for the two kinds, so callers need not build new ones.
         */
        val preload = LocalizationPreloadCallback(0)
        val alwaysTrue = LocalizationPreloadCallback(1)
    }
}
