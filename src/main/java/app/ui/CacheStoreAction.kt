package app.ui

import java.lang.ref.SoftReference
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

// Keeps the value softly in the cache, if the cache still exists, and hands it on to the callback.
internal class CacheStoreAction<T>(
    private val cacheRef: WeakReference<ConcurrentHashMap<String, SoftReference<T>>>,
    private val key: String,
    private val callback: AsyncCache<T>,
) : Function1<T, Unit> {

    /**
     * If the cache has already been collected, the value is not stored, but the callback still
     * receives it.
     */
    override fun invoke(value: T) {
        cacheRef.get()?.put(key, SoftReference(value))
        androidx.lifecycle.a1_2.b(CallbackDispatch(callback, key, value))
    }

}
