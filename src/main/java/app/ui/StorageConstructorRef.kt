/*
 * Constructor reference that builds a PersistentStorageWrapper from a Context for the storage
 * factory.
 */
package app.ui

import android.content.Context

internal object StorageConstructorRef : (Context) -> PersistentStorageWrapper {
    override fun invoke(it: Context): PersistentStorageWrapper = PersistentStorageWrapper(it)
}
