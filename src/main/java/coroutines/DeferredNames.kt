package coroutines

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

// Other names under which the code refers to kotlinx.coroutines' Job, Deferred and
// CompletableDeferred.

typealias AsyncCoroutine<T> = Deferred<T>

typealias AvatarImageRequest<T> = Deferred<T>

typealias AsyncResult<T> = Deferred<T>

typealias PendingTask<T> = Deferred<T>

typealias StateSource<T> = Deferred<T>

/** The error type E is not tracked: a failed Deferred holds any Throwable. */
typealias DeferredResult<T, E> = Deferred<T>

typealias g0_2<T> = Deferred<T>

typealias Task = Job

typealias h0_2 = Job

typealias Signal<T> = CompletableDeferred<T>

typealias CompletableSignal<T> = CompletableDeferred<T>

typealias SignalImpl<T> = CompletableDeferred<T>

typealias n_2<T> = CompletableDeferred<T>

/** The result of an enter or exit animation: true once it has run to its end. */
typealias o_2 = CompletableDeferred<Boolean>
