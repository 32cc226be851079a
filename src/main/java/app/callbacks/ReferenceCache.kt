/*
 * Process-wide two-level map from string keys to soft-referenced string signals in concurrent
 * maps; the garbage collector may clear an entry's signal under memory pressure.
 */
package app.callbacks

import coroutines.Signal
import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap

internal object ReferenceCache {
    val cache: ConcurrentHashMap<String, ConcurrentHashMap<String, SoftReference<Signal<String>>>> = ConcurrentHashMap()
}
