package app.ui

import androidx.core.widget.t0_2
import app.util.FetchResultHandler

/**
 * Turns a URL into an image request with the cache flag set, handled by FetchResultHandler.
 */
internal object BitmapFetcher : (String) -> Any {
  override fun invoke(url: String): Any {
    val request = ImageLoader.getData(url, true, BitmapStreamReader)
    return t0_2.B(request, FetchResultHandler)
  }
}
