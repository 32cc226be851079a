/*
 * Asset storage that keeps its files in the folder named Temp.
 */
package app.assets

import android.content.Context

class TempAssetStorage(
    context: Context
) : AssetStorage(context) {

    override val folderName = "Temp"
}
