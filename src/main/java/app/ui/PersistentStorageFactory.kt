/*
 * Singleton holder keyed by Context that builds wrappers through StorageConstructorRef.
 */
package app.ui

import android.content.Context

internal class PersistentStorageFactory :
        SingletonHolder<PersistentStorageWrapper, Context>(StorageConstructorRef)
