package app.timeout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Schedules a timeout of [time] milliseconds and runs [block] in a coroutine of its own, which is
 * cancelled when the time runs out; that timeout then gives null.
 * A [TimeoutCancellationException] is only swallowed when it belongs to this coroutine: an outer
 * (nested) timeout, or any other failure of the block, propagates.
 */
suspend fun <T> runTimedBlock(time: Long, block: suspend CoroutineScope.() -> T): T? =
    withTimeoutOrNull(time, block)

suspend fun <T> runOrNullOnTimeout(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? {
    // A non-positive time returns null at once, without running block.
    if (timeMillis <= 0L) return null
    return runTimedBlock(timeMillis, block)
}
