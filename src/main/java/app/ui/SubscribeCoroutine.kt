/*
 * Awaits the deferred and passes its value to onSuccess, or passes any Exception to onFailure,
 * including one thrown by onSuccess or a cancellation. onFinally, when given, runs last in every
 * case.
 */
package app.ui

import kotlinx.coroutines.Deferred

internal suspend fun subscribe(
    onSuccess: (Any?) -> Unit,
    promise: Deferred<Any?>,
    onFailure: (Exception) -> Unit,
    onFinally: (() -> Unit)?
) {
    try {
        try {
            onSuccess(promise.await())
        } catch (exc: Exception) {
            onFailure(exc)
        }
    } finally {
        if (onFinally != null) onFinally()
    }
}
