/*
 * Forwards a cancellation to the wrapped deferred JSON result, passing the same exception along as
 * its cancel cause.
 */
package api

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import org.json.JSONObject

internal class CancelDeferredHandler(private val deferred: Deferred<JSONObject>) : Function1<CancellationException, Unit> {
    override fun invoke(e: CancellationException) {
        deferred.cancel(e)
    }
}
