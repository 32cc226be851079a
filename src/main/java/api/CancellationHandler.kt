/*
 * Takes a CancellationException and cancels the held continuation object with that same exception.
 */
package api

import coroutines.g0_2
import org.json.JSONObject
import java.util.concurrent.CancellationException

internal class CancellationHandler(private val continuation: g0_2<JSONObject>) :
    (CancellationException) -> Unit {
    override fun invoke(cause: CancellationException) {
        continuation.cancel(cause)
    }
}
