/*
 * When sound effects are enabled and an application context is available, loads every entry of the
 * asset directory into the sound player; a missing context, a disabled flag or no directory does
 * nothing.
 */
package app.callbacks

import com.sellerex.id.SupercellId
import java.io.File

internal class SfxCacheCleaner : Function0<Unit> {
    override fun invoke() {
        val context = SupercellId.applicationContextRef?.get() ?: return
        val soundPlayer = SupercellId.sharedServices.soundPlayer
        if (SupercellId.sharedServices.config.sfxEnabled) {
            val files = SupercellId.sharedServices.assets.assetPaths.directory(context)
            if (files != null && files.isDirectory) {
                files.list()?.forEach { fileName ->
                    soundPlayer.loadSound(File(files, fileName))
                }
            }
        }
    }

    companion object {
        val instance: SfxCacheCleaner = SfxCacheCleaner()
    }
}
