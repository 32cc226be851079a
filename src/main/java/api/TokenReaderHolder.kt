package api

import app.ui.PersistentStorageWrapper

/**
 * Reads a stored session token entry; an unavailable store or a missing key reads as null.
 */
internal class TokenReaderHolder(private val storage: PersistentStorageWrapper) : (String) -> String? {
    override fun invoke(key: String): String? = storage.storage?.getString(key)?.takeIf { it.isNotEmpty() }
}
