/*
 * Connects the adapter's image cache to the shared asset loader: each key is loaded as an image
 * and delivered through a type-0 ImageLoadCallback bound to this adapter.
 */
package onboarding

import android.graphics.drawable.BitmapDrawable
import com.sellerex.id.SupercellId
import functions.BinaryFunction

internal class ImageLoader(private val adapter: FriendsAdapter) : BinaryFunction<String, (BitmapDrawable) -> Unit, Unit> {
  override fun invoke(key: String, callback: (BitmapDrawable) -> Unit) {
    SupercellId.sharedServices.assets.loadImage(
      key, ImageLoadCallback(0, adapter, callback))
  }
}
