package app.ui

import functions.BinaryFunction
import java.lang.ref.SoftReference
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

internal class AsyncCache<T>(
    private val fetcher: BinaryFunction<String, Function1<T, Unit>, Unit>
) {
    /** For a fetcher written as a lambda. */
    constructor(fetch: (String, Function1<T, Unit>) -> Unit) : this(object : BinaryFunction<String, Function1<T, Unit>, Unit> {
        override fun invoke(p1: String, p2: Function1<T, Unit>) = fetch(p1, p2)
    })

    val pendingCallbacks: MutableMap<String, MutableList<Function1<T, Unit>>> = LinkedHashMap()
    private val cache: ConcurrentHashMap<String, SoftReference<T>> = ConcurrentHashMap()

    /**
     * Loads a value by [key], using the provided fetch function if not cached.
     * Concurrent requests for the same key will be batched to avoid redundant fetches.
     */
    fun load(key: String, callback: Function1<T, Unit>) {
        // Values are held softly, so one reclaimed by the collector reads as null and is fetched
        // again.
        val cachedValue = cache[key]?.get()
        if (cachedValue != null) {
            callback.invoke(cachedValue)
        } else {
            synchronized(pendingCallbacks) {
                // Only the first caller for a key starts a fetch; later callers join its callback
                // list.
                if (pendingCallbacks.containsKey(key)) {
                    pendingCallbacks[key]?.add(callback)
                } else {
                    val callbackList: MutableList<Function1<T, Unit>> = ArrayList()
                    callbackList.add(callback)
                    pendingCallbacks[key] = callbackList
                    val cacheRef = WeakReference(cache)
                    // The fetch is started while the pendingCallbacks lock is held.
                    fetcher.invoke(key, CacheStoreAction(cacheRef, key, this))
                }
            }
        }
    }
}
