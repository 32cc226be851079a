package app.ui

import android.content.Context

/**
 * A wrapper for the [EncryptedPrefs] which acts as same object even if initialization fails.
 */
internal class PersistentStorageWrapper(context: Context) {

    companion object {
        val FACTORY = PersistentStorageFactory()
    }

    /**
     * Null when the encrypted store cannot be opened; reads then return null and writes do
     * nothing.
     */
    val storage = try {
        EncryptedPrefs(context, "com.sellerex.id.util.PersistentStorage")
    } catch (e: Exception) {
        e.toString()
        null
    }

    fun put(key: String, value: String?) {
        storage?.putString(key, value)
    }
}
