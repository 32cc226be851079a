package app.ui

import androidx.core.widget.t0_2

/**
 * Fetches the URL's bytes through ImageLoader.launchFetch and passes them with a FontLoader for
 * that URL.
 */
internal object TypefaceLoader : (String) -> Any {
   override fun invoke(url: String): Any {
      val network = ImageLoader.launchFetch(url, true, ReadBytesFunction.READ_BYTES)
      return t0_2.B(network, FontLoader(url))
   }
}
