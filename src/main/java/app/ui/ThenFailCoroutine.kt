/*
 * Awaits a Deferred and rethrows any failure as the exception block returns.
 */
package app.ui

import kotlinx.coroutines.Deferred

suspend fun <T> Deferred<T>.thenFailCoroutine(block: (Exception) -> Exception): T {
    try {
        return  await()
    } catch (e: Exception) {
        throw block(e)
    }
}
