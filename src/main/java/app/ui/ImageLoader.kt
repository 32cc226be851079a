/*
 * Holds soft caches of bitmaps, thumbnails and typefaces, each built with its own loader. It also
 * starts network fetches that run a stream transform inside a deferred coroutine.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Typeface
import kotlin.coroutines.EmptyCoroutineContext
import coroutines.AsyncCoroutine
import coroutines.AvatarImageRequest
import coroutines.DeferredCoroutine
import kotlinx.coroutines.Dispatchers

internal object ImageLoader {
   val bitmapCache: SoftCache<Bitmap> = SoftCache(BitmapFetcher)
   val thumbnailCache: SoftCache<Bitmap> = SoftCache(LoadBitmapFromUrl)
   val fontCache: SoftCache<Typeface> = SoftCache(TypefaceLoader)

   fun loadBitmap(url: String): AvatarImageRequest<Bitmap> {
      return bitmapCache.getOrFetch(url)
   }

   fun launchFetch(
           url: String,
           z: Boolean,
           transform: (stream: java.io.InputStream) -> Any?): AsyncCoroutine<Any?> {
      val dispatcher = Dispatchers.IO
      val networkData = NetworkDataCoroutine(url, z, transform)
      // falls back to the default dispatcher when the context has no interceptor
      var context = com.google.android.gms.common.internal.p_2.b(
              EmptyCoroutineContext, dispatcher, true)
      val defaultDispatcher = Dispatchers.Default
      if (context !== defaultDispatcher && context.get(kotlin.coroutines.ContinuationInterceptor) == null) {
         context = context.plus(defaultDispatcher)
      }
      // The deferred is started before it is returned, so the fetch is already under way when the
      // caller gets it.
      val deferred = DeferredCoroutine<Any?>(context, true)
      deferred.start(1, deferred, networkData)
      return deferred
   }
}
