package app.ui

import androidx.core.widget.t0_2
import android.graphics.Bitmap
import kotlinx.coroutines.Deferred

/**
 * Turns a URL into an image request with the cache flag set, checked by ValidateBitmap.
 */
internal object BitmapFetcher : (String) -> Deferred<Bitmap> {
  override fun invoke(url: String): Deferred<Bitmap> {
    val request = ImageLoader.launchFetch(url, true, StreamToBitmap)
    return t0_2.B(request, ValidateBitmap)
  }
}
