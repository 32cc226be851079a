package app.ui

import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Deferred

/**
 * Cache for async values, each value is put as a [SoftReference] so that during GC the object can be cleaned up.
 */
internal class SoftCache<T>(
  private val fetch: (String) -> Deferred<T>
) {
  val cache: ConcurrentHashMap<String, SoftReference<Deferred<T>>> = ConcurrentHashMap()

  fun clear() = cache.clear()

  /**
   * A collected reference counts as a miss. Concurrent misses for one key may each fetch, and the
   * last store wins. A value that completed before it was stored is not kept: the callback that
   * drops a finished fetch may already have run.
   */
  fun getOrFetch(key: String) = cache[key]?.get() ?: run {
    val value = fetch(key)
    cache[key] = SoftReference(value)
    if (value.isCompleted) cache.remove(key)
    value
  }
}
