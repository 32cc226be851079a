package app.callbacks

import com.sellerex.id.SupercellId
import app.ui.ImageLoader

// Clears the drawable cache and the bitmap and thumbnail caches.
object ClearSessionAction : () -> Unit {
    /**
     * Unlike ClearStateAction, this leaves the sound pool and the font cache untouched.
     */
    override fun invoke() {
        val assets = SupercellId.sharedServices.assets
        assets.drawableLoader.memory.clear()
        ImageLoader.bitmapCache.clear()
        ImageLoader.thumbnailCache.clear()
    }
}
