package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import java.io.InputStream

// Coroutine bodies for async: each runs one of the suspend helpers of this package.

/** Body that awaits the deferreds in array order, see [allPromise]. */
internal class AllPromiseCoroutine<T>(
    private val deferred: Array<Deferred<T>>,
) : suspend (CoroutineScope) -> List<T> {
    override suspend fun invoke(scope: CoroutineScope): List<T> = allPromise(deferred)
}

/** Body that awaits the deferreds in collection order, see [collectAll]. */
internal class CollectAllCoroutine<T>(
    private val deferreds: Collection<Deferred<T>>,
) : suspend (CoroutineScope) -> List<T> {
    override suspend fun invoke(scope: CoroutineScope): List<T> = collectAll(deferreds)
}

/** Body that awaits [first], then [second], see [bothCoroutine]. */
internal class BothCoroutine<A, B>(
    private val first: Deferred<A>,
    private val second: Deferred<B>,
) : suspend (CoroutineScope) -> Pair<A, B> {
    override suspend fun invoke(scope: CoroutineScope): Pair<A, B> = first.bothCoroutine(second)
}

/** Body that reads [urlString] through [reader], see [getData]. */
internal class NetworkDataCoroutine(
    private val urlString: String,
    private val useCaches: Boolean,
    private val reader: (InputStream) -> Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = getData(urlString, useCaches, reader)
}

/** Body that awaits [deferred] for at most [timeMillis], giving null on timeout, see [nullAfter]. */
internal class TimeoutCoroutine<T>(
    private val timeMillis: Long,
    private val deferred: Deferred<T>,
) : suspend (CoroutineScope) -> T? {
    override suspend fun invoke(scope: CoroutineScope): T? = nullAfter(timeMillis, deferred)
}

/** Body that retries [block] with backoff until one of its deferreds succeeds, see [withRetries]. */
internal class WithRetriesCoroutine<T>(
    private val attempts: Int,
    private val initialBackoffMs: Long,
    private val maxBackoffMs: Long,
    private val jitterFactorMs: Long,
    private val block: (exception: Exception?) -> Deferred<T>?,
) : suspend (CoroutineScope) -> T {
    override suspend fun invoke(scope: CoroutineScope): T =
        withRetries(attempts, initialBackoffMs, maxBackoffMs, jitterFactorMs, block).await()
}
