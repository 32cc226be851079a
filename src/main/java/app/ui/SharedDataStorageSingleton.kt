/*
 * Creates one SharedDataStorageWrapper lazily from a Context through StoreFactory.
 */
package app.ui

import android.content.Context

internal class SharedDataStorageSingleton:
    SingletonHolder<SharedDataStorageWrapper, Context>(StoreFactory)
