/*
 * Function object that builds a new SharedDataStorageWrapper for the given Context on each call.
 */
package app.ui

import android.content.Context

internal object StoreFactory : (Context) -> SharedDataStorageWrapper {
    override fun invoke(context: Context): SharedDataStorageWrapper = SharedDataStorageWrapper(context)
}
