package app.callbacks

import android.content.Context
import app.assets.UpdateLanguageResult
import com.google.crypto.tink.shaded.protobuf.b2_2
import com.sellerex.id.SupercellId
import filewalk.deleteRecursively
import java.io.File
import androidx.core.content.ContextCompat

// Deletes the downloaded assets and the asset storage cache, then resets the in-memory asset state.
object ClearCacheAction : () -> Unit {
    override fun invoke() {
        val assets = SupercellId.sharedServices.assets
        val ctx = assets.context
        val supportDir: File? = ContextCompat.getNoBackupFilesDir(ctx)
        val assetsDir: File? = supportDir?.let { File(it, "supercellid") }
        // Without a support dir nothing is deleted and the in-memory asset state stays as is. The
        // storage cache below is still removed.
        if (assetsDir != null) {
            assetsDir.deleteRecursively()
            assets.drawableLoader.memory.clear()
            val store = assets.assetStore
            store.currentLanguage = null
            // The language is reset and an update is posted, so observers of store.loader are
            // notified.
            val update = b2_2.a(UpdateLanguageResult(emptyMap(), emptyMap()))
            store.loader.bind(update)
            assets.localAssets.clear()
            // Hashes are saved after localAssets is cleared, so what is saved is the cleared
            // state.
            assets.saveLocalHashes()
        }
        val store2 = SupercellId.sharedServices.assets.tempAssets
        val cacheFile: File? = store2.directory(store2.context)
        if (cacheFile != null) {
            cacheFile.deleteRecursively()
        }
    }
}
