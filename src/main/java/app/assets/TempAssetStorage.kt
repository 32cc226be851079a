package app.assets

import android.content.Context
import storage.AssetStorage

class TempAssetStorage(
    context: Context
) : AssetStorage(context) {

    override val folderName = "Temp"
}
