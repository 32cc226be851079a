/*
 * Wraps the encrypted preferences store; factory hands out the shared instance.
 */
package app.ui

import android.content.Context

internal class SharedDataStorageWrapper(context: Context) {

    /**
     * Null when the encrypted prefs fail to open, so callers must handle a missing store.
     */
    val storage: EncryptedPrefs? = try {
        EncryptedPrefs(context, "com.sellerex.id.util.SharedDataStorage")
    } catch (e: Exception) {
        e.toString()
        null
    }

    companion object {
        val factory = SharedDataStorageSingleton()
    }
}
