package app.profile

import android.graphics.drawable.BitmapDrawable
import com.sellerex.id.SupercellId
import functions.BinaryFunction

/**
 * Fetches a game icon for the friends list cache; GameIconLoader sizes it before the callback.
 */
internal class ImageLoaderFunction(private val adapter: FriendsAdapter) : BinaryFunction<String, (BitmapDrawable) -> Unit, Unit> {
    override fun invoke(key: String, callback: (BitmapDrawable) -> Unit) {
        SupercellId.sharedServices.assets.loadImage(key, GameIconLoader(adapter, callback))
    }
}
