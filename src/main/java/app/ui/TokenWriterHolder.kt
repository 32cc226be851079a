package app.ui

/**
 * Writes a session token entry; a null value removes it.
 */
internal class TokenWriterHolder(private val storage: PersistentStorageWrapper) : (String, String?) -> Unit {
    override fun invoke(key: String, value: String?) {
        storage.put(key, value)
    }
}
