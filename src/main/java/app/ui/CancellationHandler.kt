/*
 * Passes only CancellationException to the wrapped callback; every other exception is dropped
 * without effect.
 */
package app.ui

import java.util.concurrent.CancellationException

internal class CancellationHandler(
    private val callback: Function1<CancellationException, Unit>
) : Function1<Exception, Unit> {
    override fun invoke(throwable: Exception) {
        if (throwable is CancellationException) {
            callback.invoke(throwable)
        }
    }
}
