package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

// Awaits the source, then awaits the deferred produced from its result
internal class ThenAsyncCoroutine(
    private val transform: (Any?) -> Deferred<Any?>,
    private val source: Deferred<Any?>,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // If source fails or is cancelled, the exception propagates and transform is never called.
        val awaited = source.await()
        return transform.invoke(awaited).await()
    }
}
