/*
 * Calls block up to attempts times, passing it the previous failure or null, and returns the first
 * awaited success. A non-positive attempts count throws "max retries".
 */
package app.ui

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

fun <T> withRetries(
    attempts: Int,
    initialBackoffMs: Long,
    maxBackoffMs: Long,
    jitterFactorMs: Long,
    block: (exception: Exception?) -> Deferred<T>?
): Deferred<T> = GlobalScope.async {
    var exception: Exception? = null
    repeat(attempts) { attempt ->
        if (attempt > 0) {
            // Quadratic backoff capped at maxBackoffMs, plus random jitter
            val random = Math.random()
            // With an initial backoff of 100 and a cap of 1000, the waits before attempts 1 to 4
            // are 100, 400, 900 and 1000 ms.
            val backoff = minOf(initialBackoffMs * attempt.toLong() * attempt.toLong(), maxBackoffMs)
            delay(backoff + (jitterFactorMs * random).toLong())
        }
        // A null from block stops retrying and rethrows the last failure.
        val deferred = block(exception) ?: throw exception ?: Exception("attempt returned null")
        try {
            return@async deferred.await()
        } catch (e: Exception) {
            exception = e
        }
    }
    throw exception ?: Exception("max retries")
}
