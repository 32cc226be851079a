/*
 * Awaits each deferred in iteration order and returns the results in that order.
 */
package app.ui

import kotlinx.coroutines.Deferred

suspend fun <T> collectAll(deferreds: Collection<Deferred<T>>): List<T> {
    return deferreds.map { it.await() }
}
