/*
 * Passes an exception to the callback with the referent, dropping it silently once the referent
 * has been collected.
 */
package app.ui

import java.lang.ref.WeakReference

internal class WeakCallback<T : Any>(
        private val ref: WeakReference<T>,
        private val callback: (T, Exception) -> Unit
) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        val value = ref.get() ?: return
        callback.invoke(value, e)
    }
}
