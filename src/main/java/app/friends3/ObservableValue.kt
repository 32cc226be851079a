/*
 * Holds one value of type T that changes through dispatch. Dispatch applies a transformer while
 * holding the lock on the listeners map, calls onValueChanged, then calls each live listener with
 * the new value. Listeners are held by weak references, so a listener that nothing else references
 * is dropped during a later dispatch. addListener first hands a call carrying the current value to
 * a1_2.b, then registers into lifecycleListeners rather than listeners.
 */
package app.friends3

import androidx.lifecycle.a1_2
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

@Suppress("UNCHECKED_CAST")
abstract class ObservableValue<T> {

    var value: T? = null
    /**
     * Only the weak-reference keys are read in this class.
     */
    val listeners = ConcurrentHashMap<WeakReference<Function1<T?, Any?>>, Int>()
    val lifecycleListeners = ConcurrentHashMap<WeakReference<Function1<T?, Any?>>, Int>()

    init {
        toString()
    }

    companion object {

        /**
         * Removes the first entry whose referent equals the listener and then stops; entries with
         * cleared referents are skipped.
         */
        fun <T> removeFromMap(map: MutableMap<WeakReference<(T?) -> Any?>, Int>, listener: (T?) -> Any?) {
            val it = map.entries.iterator()
            while (it.hasNext()) {
                val next = it.next()
                if (next.key.get() == listener) {
                    it.remove()
                    break
                }
            }
        }
    }

    open fun onValueChanged(oldValue: T?, newValue: T?) {
        // no-op
    }

    fun dispatch(transformer: (T?) -> T?) {
        synchronized(listeners) {
            val oldValue = value
            value = transformer(value)
            onValueChanged(oldValue, value)
            val it = listeners.entries.iterator()
            while (it.hasNext()) {
                val observer = it.next().key.get()
                observer?.invoke(value)
                // A cleared reference means the listener was collected, so its entry is dropped
                // here.
                if (observer == null) {
                    it.remove()
                }
            }
        }
        // Runs after the lock is released and passes this object, wrapped in
        // NotifyShopDataObservers, to a1_2.b.
        a1_2.b(NotifyShopDataObservers(this as ObservableValue<Any?>))
    }

    fun addListener(listener: (T?) -> Any?) {
        a1_2.b { listener(value) }
        synchronized(lifecycleListeners) {
            // Two WeakReference wrappers of the same listener are different keys, so the old entry
            // is removed first to keep one entry per listener.
            removeFromMap(lifecycleListeners, listener)
            lifecycleListeners[WeakReference(listener)] = 0
        }
    }

    fun removeListener(listener: (T?) -> Any?) {
        synchronized(listeners) {
            removeFromMap(listeners, listener)
        }
        synchronized(lifecycleListeners) {
            removeFromMap(lifecycleListeners, listener)
        }
    }
}
