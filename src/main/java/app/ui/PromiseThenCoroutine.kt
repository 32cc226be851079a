/*
 * Awaits the deferred and returns callback's mapping of its result; exceptions propagate.
 */
package app.ui

import kotlinx.coroutines.Deferred

suspend fun promiseThenCoroutine(callback: (Any?) -> Any?, source: Deferred<Any?>): Any? {

    val result = source.await()
    return callback.invoke(result)

}
