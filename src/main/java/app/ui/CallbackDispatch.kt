package app.ui

internal class CallbackDispatch(
        private val store: AsyncCache<Any?>,
        private val key: String,
        private val value: Any?
) : () -> Unit {
    override fun invoke() {
        // Every pending callback for the key runs and the entry is removed while the map's lock is
        // held.
        synchronized(store.pendingCallbacks) {
            @Suppress("UNCHECKED_CAST")
            val callbacks = store.pendingCallbacks[key] as List<(Any?) -> Unit>?
            callbacks?.forEach { it.invoke(value) }
            store.pendingCallbacks.remove(key)
        }
    }
}
