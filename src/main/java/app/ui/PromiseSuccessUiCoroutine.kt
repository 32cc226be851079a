/*
 * Awaits the deferred and passes its result to onSuccess. Every Exception, cancellation or one
 * from onSuccess included, is silently dropped.
 */
package app.ui

import kotlinx.coroutines.Deferred

suspend fun promiseSuccessUiCoroutine(onSuccess: (Any?) -> Unit, source: Deferred<Any?>) {
    try {
        val result = source.await()
        onSuccess.invoke(result)
    } catch (e: Exception) {
        // ignore
    }
}
