/*
 * Fails a pending deferred JSON result with the given exception, so every awaiting coroutine gets
 * that exception rethrown.
 */
package api

import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject
import kotlin.jvm.internal.Lambda

internal class FailureCallback(private val continuation: CompletableDeferred<JSONObject>): Lambda<Any>(1), Function1<Exception, Any> {
    override fun invoke(p1: Exception): Any {
        this.continuation.completeExceptionally(p1)
        return Unit
    }
}
