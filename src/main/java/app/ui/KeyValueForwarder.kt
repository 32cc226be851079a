/*
 * Writes each key with its value, which may be null, straight into the persistent storage wrapper.
 */
package app.ui

internal class KeyValueForwarder(private val storage: PersistentStorageWrapper) :
    (String, String?) -> Unit {
    override fun invoke(key: String, value: String?) {
        storage.put(key, value)
    }
}
