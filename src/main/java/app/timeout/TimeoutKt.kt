package app.timeout

import app.ui.NullAfterSuspend
import com.google.protobuf.p_2
import coroutines.COMPLETING_WAITING_CHILDREN
import coroutines.CompletedExceptionally
import coroutines.DefaultDelay
import coroutines.Delay
import coroutines.DisposeOnCompletion
import coroutines.TimeoutCancellationException
import coroutines.TimeoutCoroutine
import coroutines.unboxState
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Schedules the timeout of this coroutine and runs [block] in it.
 * A [TimeoutCancellationException] is only swallowed when it belongs to this coroutine.
 */
fun TimeoutCoroutine<*>.runTimedBlock(block: (Any?, Any?) -> Any?): Any? {
    // Uses the Delay from the continuation's context if it has one, otherwise DefaultDelay.
    val delay = uCont.context[p_2.e] as? Delay ?: DefaultDelay
    // The timeout handle is disposed when this coroutine completes, so a finished block fires no
    // late timeout.
    invokeOnCompletion(DisposeOnCompletion(delay.invokeOnTimeout(time, this, context)))
    val result = try {
        block(this, this)
    } catch (e: Throwable) {
        // A throw from the block becomes an exceptional result and takes the same completion path.
        CompletedExceptionally(e, false)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val completed = makeCompletingOnce(result)
    // Children are still running, so the result arrives later through the continuation.
    if (completed === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (completed is CompletedExceptionally) {
        val cause = completed.cause
        // Only a timeout raised for this very coroutine is absorbed; any other failure, including
        // an outer timeout, propagates.
        if (cause !is TimeoutCancellationException || cause.coroutine !== this) throw cause
        // On its own timeout, the block's own exception is rethrown if it failed, else its raw
        // result is returned.
        if (result is CompletedExceptionally) throw result.cause
        return result
    }
    return unboxState(completed)
}

suspend fun <T> runOrNullOnTimeout(timeMillis: Long, block: NullAfterSuspend): T? {
    // A non-positive time returns null at once, without running block.
    if (timeMillis <= 0L) return null
    var coroutine: TimeoutCoroutine<T?>? = null
    try {
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            val timeoutCoroutine = TimeoutCoroutine(timeMillis, uCont)
            // Kept so the catch can tell this call's timeout from a nested one.
            coroutine = timeoutCoroutine
            timeoutCoroutine.runTimedBlock(block)
        }
    } catch (e: TimeoutCancellationException) {
        // Return null if it's our exception, otherwise propagate it upstream (e.g. in case of nested timeouts)
        if (e.coroutine === coroutine) {
            return null
        } else {
            throw e
        }
    }
}
