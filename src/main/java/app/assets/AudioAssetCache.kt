package app.assets

import android.content.Context
import app.storage.AssetStorage

/**
 * Keeps audio assets under the "Android/Audio" subfolder.
 */
class AudioAssetCache(context: Context) : AssetStorage(context) {
    override val subfolder = "Android/Audio"
}
