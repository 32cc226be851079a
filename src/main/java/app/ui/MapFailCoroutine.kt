/*
 * Awaits the deferred, and on any exception, cancellation included, returns onFail's result
 * instead.
 */
package app.ui

import kotlinx.coroutines.Deferred

internal suspend fun <T> mapFail(deferred: Deferred<T>, onFail: (Exception) -> T): T =
        try {
            deferred.await()
        } catch (e: Exception) {
            onFail(e)
        }
