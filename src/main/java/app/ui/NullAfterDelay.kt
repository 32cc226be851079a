/*
 * Awaits the deferred through runOrNullOnTimeout, limited to delayMillis.
 */
package app.ui

import app.timeout.runOrNullOnTimeout
import kotlinx.coroutines.Deferred

internal suspend fun <T> nullAfter(delayMillis: Long, deferred: Deferred<T>): T? {
    return runOrNullOnTimeout(delayMillis) { deferred.await() }
}
