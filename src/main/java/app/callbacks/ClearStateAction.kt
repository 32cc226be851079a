package app.callbacks

import sound.SoundPlayer
import app.ui.ImageLoader
import com.sellerex.id.SupercellId

// Clears the drawable cache, resets the sound pool and empties the image caches.
object ClearStateAction : () -> Unit {
    override fun invoke() {
        val assets = SupercellId.sharedServices.assets
        // 1. assets.drawableLoader.memory.clear()
        assets.drawableLoader.memory.clear()
        // 2. drop the loaded sounds and replace the sound pool
        val player: SoundPlayer = SupercellId.sharedServices.soundPlayer
        // Callers that also lock the player never see the cleared sounds alongside the released
        // pool.
        synchronized(player) {
            player.loadedSounds.clear()
            // The old pool is released before its replacement is assigned.
            player.soundPool.release()
            player.soundPool = SoundPlayer.createSoundPool()
            Unit
        }
        // 3. ImageLoader.bitmapCache.clear(); thumbnailCache.clear(); fontCache.clear()
        ImageLoader.bitmapCache.clear()
        ImageLoader.thumbnailCache.clear()
        ImageLoader.fontCache.clear()
    }
}
