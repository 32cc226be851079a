/*
 * Asset storage whose files go under the nested folder Android/Video.
 */
package app.assets

import android.content.Context

class VideoAssetStorage(
    context: Context
) : AssetStorage(context) {

    override val folderName = "Android/Video"
}
