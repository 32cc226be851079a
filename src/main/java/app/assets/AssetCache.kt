/*
 * Keeps decoded assets in memory, reads and writes their files under the no-backup files
 * directory, and answers callers that registered while an asset was absent. memory is read without
 * a lock, while every use of pending sits inside synchronized(pending). store writes arriving
 * bytes and, when someone waits on that name, decodes them, caches the result and hands it to
 * notifyCallbacks, which answers on the main thread, directly or by posting.
 */
package app.assets

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.crypto.tink.shaded.protobuf.b2_2
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap

internal abstract class AssetCache<T>(val context: Context) {
    val memory = ConcurrentHashMap<String, T>()
    val pending = LinkedHashMap<String, MutableSet<MissingAssetData<(Any, AssetLocation) -> Unit>>>()

    internal abstract fun getSubfolder(): String

    internal abstract fun decode(
        stream: InputStream,
        assetName: String,
    ): Drawable

    /**
     * Null when the no-backup directory is unavailable; the path is a fixed folder, then
     * getSubfolder(), then the asset name, and the file need not exist yet.
     */
    internal fun resolveFile(assetName: String) = ContextCompat.getNoBackupFilesDir(context)
        ?.let { File(it, "supercellid") }
        ?.let {
            File(it, "${getSubfolder()}/$assetName")
        }

    internal fun hasPending(assetName: String) = synchronized(pending) {
        pending.containsKey(assetName)
    }

    @Throws(IOException::class)
    internal fun store(assetName: String, data: ByteArray): Boolean {
        // True only after a full write; a missing path or a parent folder that cannot be created
        // leaves it false without throwing.
        var success = false
        try {
            val file = resolveFile(assetName)
            if (file != null) {
                val parent = file.parentFile
                if (parent != null && (parent.isDirectory || parent.mkdirs())) {
                    try {
                        file.writeBytes(data)
                        success = true
                    } catch (e: IOException) {
                        file.delete()
                        throw e
                    }
                }
            }
        } finally {
            // Runs even when the write failed or threw, so waiting callers still receive the
            // decoded bytes.
            if (hasPending(assetName)) {
                val value = decode(data.inputStream(), assetName)
                memory[assetName] = value as T
                notifyCallbacks(value, assetName)
            }
        }
        return success
    }

    internal fun notifyCallbacks(value: Any, assetName: String) {
        synchronized(pending) {
            val callbacks = pending[assetName]
            val callback = if (!callbacks.isNullOrEmpty()) callbacks else {
                return
            }

            val mainLooper = Looper.getMainLooper()
            // On the main thread receivers run at once with EXTERNAL; from any other thread each
            // entry is wrapped in an AssetLoadRunnable and posted to the main looper.
            if (Looper.myLooper() == mainLooper) {
                callback.forEach {
                    it.receiver(value, AssetLocation.EXTERNAL)
                }
            } else {
                val handler = Handler(mainLooper)
                callback.forEach { entry ->
                    handler.post(AssetLoadRunnable(entry, assetName, value))
                }
            }

            // Entries answered here no longer wait under their other name.
            callback.filter { it.assetName == assetName }.forEach { entry ->
                entry.localizedAssetName?.let { pending[it] }?.remove(entry)
            }
            // The set is emptied but the key stays, so hasPending still reports this name and a
            // later store decodes again while notifyCallbacks returns early.
            callback.clear()
        }
    }

    companion object {
        /**
         * Null when no regular file exists; the stream is closed after decoding, and the result is
         * not put into memory here.
         */
        internal fun loadFromDisk(storage: AssetCache<*>, assetName: String) =
            storage.resolveFile(assetName)?.takeIf(File::isFile)?.let { file ->
                file.inputStream().use { stream ->
                    storage.decode(stream, assetName)
                }
            }
    }
}
