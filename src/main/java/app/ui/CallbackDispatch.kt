/*
 * Holding the pending-callbacks lock, passes the value to each callback waiting on the key, then
 * drops the key so none fires twice.
 */
package app.ui

internal class CallbackDispatch<T>(
        private val store: AsyncCache<T>,
        private val key: String,
        private val value: T
) : () -> Unit {
    override fun invoke() {
        synchronized(store.pendingCallbacks) {
            val callbacks = store.pendingCallbacks[key]
            callbacks?.forEach { it.invoke(value) }
            store.pendingCallbacks.remove(key)
        }
    }
}
