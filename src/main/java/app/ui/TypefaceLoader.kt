/*
 * Acts as the font cache's fetcher: fetches the URL's bytes through ImageLoader.launchFetch and
 * passes that fetch with a FontLoader to t0_2.B.
 */
package app.ui

import android.graphics.Typeface
import androidx.core.widget.t0_2
import kotlinx.coroutines.Deferred

internal object TypefaceLoader : (String) -> Deferred<Typeface> {
   override fun invoke(url: String): Deferred<Typeface> {
      val network = ImageLoader.launchFetch(url, true, ReadBytesFunction.READ_BYTES)
      return t0_2.B(network, FontLoader(url))
   }
}
