package coroutines

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.selects.SelectClause1
import kotlin.coroutines.CoroutineContext

/**
 * The coroutine behind a started async block: a Deferred that completes with the block's result.
 * The same kind of coroutine that kotlinx.coroutines' async creates.
 */
@OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)
open class DeferredCoroutine<T>(parentContext: CoroutineContext, active: Boolean) :
    AbstractCoroutine<T>(parentContext, true, active), Deferred<T> {

    /**
     * Written before the job state turns final, so it is visible once isCompleted is true.
     */
    private var completedValue: Any? = null

    override fun onCompleted(value: T) {
        completedValue = value
    }

    @Suppress("UNCHECKED_CAST")
    override fun getCompleted(): T {
        check(isCompleted) { "This job has not completed yet" }
        getCompletionExceptionOrNull()?.let { throw it }
        return completedValue as T
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun await(): T = awaitInternal() as T

    @Suppress("UNCHECKED_CAST")
    override val onAwait: SelectClause1<T>
        get() = onAwaitInternal as SelectClause1<T>

    /**
     * Starts [block] with [receiver]. [start] is the ordinal of [CoroutineStart] plus one: 1 is
     * DEFAULT, 2 LAZY, 3 ATOMIC and 4 UNDISPATCHED.
     */
    fun <R> start(start: Int, receiver: R, block: suspend R.() -> T) {
        start(CoroutineStart.entries[start - 1], receiver, block)
    }
}

/**
 * A [DeferredCoroutine] created not active: [block] runs only once the coroutine is started, by
 * start() or by the first await().
 */
@OptIn(InternalCoroutinesApi::class)
class LazyAsyncCoroutine<T>(
    parentContext: CoroutineContext,
    private val block: suspend CoroutineScope.() -> T
) : DeferredCoroutine<T>(parentContext, false) {
    override fun onStart() {
        CoroutineStart.DEFAULT(block, this, this)
    }
}
