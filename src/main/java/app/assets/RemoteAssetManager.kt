package app.assets

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.widget.t0_2
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * The assets listed in the signed asset manifest and downloaded from the CDN: images
 * (drawableLoader), sounds (assetPaths), videos (supportPaths) and localized strings (assetStore),
 * plus temporary downloads (tempAssets). localAssets maps the path of every stored asset to the
 * hash of the stored copy; an asset whose manifest hash differs is due for download.
 */
class RemoteAssetManager(val context: Context, val assetStore: LocalizationManager) {
    internal val drawableLoader = DrawableAssetCache(context)
    val assetPaths = AudioAssetCache(context)
    val supportPaths = VideoAssetStorage(context)
    val tempAssets = TempAssetStorage(context)

    val localAssets: MutableMap<String, String> = ConcurrentHashMap(loadLocalHashes())

    /**
     * Path to hash of each file of the last applied manifest.
     */
    @Volatile
    var manifestAssets: Map<String, String> = emptyMap()
        private set

    /**
     * Takes the "files" object of the manifest payload (path to hash). A manifest without it
     * lists no assets.
     */
    fun applyManifest(manifest: JSONObject) {
        val files = manifest.optJSONObject("files")
        manifestAssets = files?.keys()?.asSequence()?.associateWith { files.optString(it) } ?: emptyMap()
    }

    /**
     * Paths of the manifest assets that are not stored, or stored with another hash.
     */
    fun assetNames(): List<String> = manifestAssets.filter { (path, hash) -> localAssets[path] != hash }.keys.toList()

    fun storeLocalHash(path: String, hash: String) {
        localAssets[path] = hash
        saveLocalHashes()
    }

    fun saveLocalHashes() {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(LOCAL_ASSETS, JSONObject(localAssets.toMap()).toString())
            .apply()
    }

    private fun loadLocalHashes(): Map<String, String> {
        val json = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(LOCAL_ASSETS, null)
            ?: return emptyMap()
        return try {
            val stored = JSONObject(json)
            stored.keys().asSequence().associateWith { stored.optString(it) }
        } catch (e: Exception) {
            emptyMap()
        }
    }

    /**
     * Calls [callback] with the image [key] from memory or storage, or once it is downloaded.
     */
    fun loadImage(key: String, callback: (Drawable, AssetLocation) -> Unit) {
        // The cache only ever holds decoded drawables.
        @Suppress("UNCHECKED_CAST")
        t0_2.A(AssetLoadTask(null, drawableLoader, key, null, callback as (Any, AssetLocation) -> Unit))
    }

    /**
     * Calls [callback] with the localized text of [key]; a null key gives nothing.
     */
    fun loadText(key: String?, callback: (String) -> Unit) {
        if (key != null) {
            assetStore.getString(key, callback)
        }
    }

    private companion object {
        const val PREFERENCES = "SupercellIdAssets"
        const val LOCAL_ASSETS = "localAssets"
    }
}
