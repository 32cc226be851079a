/*
 * Pushes the current value to each live lifecycle listener, holding the listener map's lock for
 * the whole pass.
 */
package app.friends3

class NotifyShopDataObservers(
    val observers: ObservableValue<Any?>
) : () -> Unit {
    override fun invoke() {
        synchronized(observers.lifecycleListeners) {
            val iterator = observers.lifecycleListeners.entries.iterator()
            while (iterator.hasNext()) {
                val observer = iterator.next().key.get()
                observer?.invoke(observers.value)
                // Listeners that were garbage collected are dropped
                if (observer == null) {
                    // Removing through the iterator rather than the map keeps the ongoing
                    // iteration valid.
                    iterator.remove()
                }
            }
        }
    }
}
