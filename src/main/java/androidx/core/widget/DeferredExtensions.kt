package androidx.core.widget

import kotlinx.coroutines.Deferred

/** then, called on the deferred: see [t0_2.B]. */
fun <V, W : V, R> Deferred<V>.B(callback: (W) -> R): Deferred<R> = t0_2.B(this, callback)

/**
 * subscribeUi, called on the deferred: see [t0_2.v]. The callbacks get the target as receiver.
 */
fun <T, V, W : V> Deferred<V>.subscribeUiWith(
    target: T?,
    onSuccess: T.(W) -> Any?,
    onFailure: T.(Exception) -> Any?,
    onError: (T.() -> Any?)? = null
) {
    t0_2.v(this, target, onSuccess, onFailure, onError)
}
