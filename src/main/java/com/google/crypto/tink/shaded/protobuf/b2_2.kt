package com.google.crypto.tink.shaded.protobuf

import kotlinx.coroutines.CompletableDeferred

/**
 * Deferred factories.
 */
object b2_2 {
    /** A deferred already completed with [value]. */
    @JvmStatic
    fun <T> a(value: T): CompletableDeferred<T> = CompletableDeferred(value)

    /** A new deferred, not yet completed. */
    @JvmStatic
    fun <T> b(): CompletableDeferred<T> = CompletableDeferred()
}
