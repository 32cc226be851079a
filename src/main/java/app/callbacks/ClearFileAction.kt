/*
 * Asks tempAssets for its directory, passing the store's own context, and removes the whole tree;
 * a null directory makes this a no-op.
 */
package app.callbacks

import android.content.Context
import com.sellerex.id.SupercellId
import filewalk.deleteRecursively
import java.io.File

// Deletes the asset storage cache directory.
object ClearFileAction : () -> Unit {
    override fun invoke() {
        val store = SupercellId.sharedServices.assets.tempAssets
        val cacheFile: File? = store.directory(store.context)
        if (cacheFile != null) {
            cacheFile.deleteRecursively()
        }
    }
}
