/*
 * Forwards a loaded bitmap to BitmapImageCallback, picking its location from how long the load
 * took.
 */
package app.assets

import android.graphics.Bitmap
import android.widget.ImageView

internal class TimedBitmapCallback(
    private val target: BitmapImageCallback,
    private val startTime: Long,
) : (ImageView, Bitmap) -> Unit {

    override fun invoke(view: ImageView, bitmap: Bitmap) {
        val loadingTime = System.currentTimeMillis() - startTime

        // A quick load is treated as coming from local storage.
        val assetLocation = if (loadingTime < 100) {
            AssetLocation.PERSISTENT_STORAGE
        } else {
            AssetLocation.EXTERNAL
        }

        target.display(bitmap, assetLocation)
    }
}
