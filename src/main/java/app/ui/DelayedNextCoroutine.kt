package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay

// Waits the given time, then awaits the next deferred
internal class DelayedNextCoroutine(
    private val delayMs: Long,
    private val nextProvider: () -> Deferred<Any?>,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Cancellation during the wait skips nextProvider; a zero or negative delayMs does not
        // wait.
        delay(delayMs)
        return nextProvider.invoke().await()
    }
}
