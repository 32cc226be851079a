package app.bitmaps

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.assets.RemoteAssetManager
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

internal object AssetBitmaps {

    /**
     * The bitmap of the image asset [key], once it is loaded. An asset that is not a bitmap never
     * completes the result.
     */
    fun load(assets: RemoteAssetManager, key: String): Deferred<Bitmap> {
        val result = CompletableDeferred<Bitmap>()
        assets.loadImage(key) { image, _ ->
            (image as? BitmapDrawable)?.bitmap?.let { result.complete(it) }
        }
        return result
    }
}
