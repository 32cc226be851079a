/*
 * Runs callback on the main dispatcher with the receiver's awaited result and returns a new
 * Deferred of its value.
 */
package app.ui

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

fun <T, R> Deferred<T>.thenUi(
    callback: (T) -> R
): Deferred<R> = GlobalScope.async(Dispatchers.Main) {
    callback(this@thenUi.await())
}
