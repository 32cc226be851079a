/*
 * Awaits the deferred and reports the outcome to a target held only through a weak reference. Each
 * callback is skipped once the target has been collected, so waiting never keeps it alive.
 */
package app.ui

import kotlinx.coroutines.Deferred
import java.lang.ref.WeakReference

internal suspend fun subscribeUi(
    source: Deferred<Any?>,
    targetRef: WeakReference<Any>,
    onSuccess: ((Any, Any?) -> Unit)?,
    onError: ((Any, Exception) -> Unit)?,
    onComplete: ((Any) -> Unit)?
) {
    try {
        try {
            val value = source.await()
            targetRef.get()?.let { target ->
                onSuccess?.invoke(target, value)
            }
        } catch (exc: Exception) {
            // Exceptions thrown by onSuccess also end up here, as do cancellations.
            targetRef.get()?.let { target ->
                onError?.invoke(target, exc)
            }
        }
    } finally {
        // onComplete runs after either outcome, but only while the target still exists.
        targetRef.get()?.let { target ->
            onComplete?.invoke(target)
        }
    }
}
