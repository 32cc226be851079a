package app.assets

import android.content.Context
import storage.AssetStorage

class VideoAssetStorage(
    context: Context
) : AssetStorage(context) {

    override val folderName = "Android/Video"
}
