/*
 * Awaits each Deferred in array order and returns their results in a list presized to the array.
 */
package app.ui

import kotlinx.coroutines.Deferred

suspend fun <T> allPromise(deferred: Array<Deferred<T>>): List<T> {
    val results = ArrayList<T>(deferred.size)
    for (result in deferred) {
        results.add(result.await())
    }
    return results
}
