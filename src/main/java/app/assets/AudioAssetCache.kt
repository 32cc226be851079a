/*
 * Points AssetStorage at the Android/Audio folder for audio assets.
 */
package app.assets

import android.content.Context

class AudioAssetCache(context: Context) : AssetStorage(context) {
    override val folderName = "Android/Audio"
}
