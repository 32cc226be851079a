package app.assets

import android.content.Context
import androidx.core.content.ContextCompat
import java.io.File
import java.io.IOException

/**
 * Files of one kind of downloaded asset, kept under <no-backup files>/supercellid/[folderName].
 */
abstract class AssetStorage(val context: Context) {
    abstract val folderName: String

    /**
     * The folder of these assets, or null when the app has no storage directory.
     */
    fun directory(context: Context): File? =
        ContextCompat.getNoBackupFilesDir(context)?.let { File(File(it, "supercellid"), folderName) }

    /**
     * The stored file of [name], or null when there is none.
     */
    fun getFile(name: String): File? = directory(context)?.let { File(it, name) }?.takeIf(File::isFile)

    /**
     * Stores [data] as [name]; false when there is no storage directory. A failed write removes
     * the partial file and rethrows.
     */
    @Throws(IOException::class)
    fun write(name: String, data: ByteArray): Boolean {
        val file = directory(context)?.let { File(it, name) } ?: return false
        val parent = file.parentFile ?: return false
        if (!parent.isDirectory && !parent.mkdirs()) {
            return false
        }
        try {
            file.writeBytes(data)
        } catch (e: IOException) {
            file.delete()
            throw e
        }
        return true
    }
}
