package com.google.android.gms.common.internal

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Coroutine context helpers.
 */
object p_2 {
    /**
     * The context of a coroutine built from [originalContext] and [appendContext]: elements of
     * [appendContext] replace those of [originalContext] with the same key. [isNewCoroutine] tells
     * that the context is for a new coroutine; no element here needs to be copied for that.
     */
    @JvmStatic
    fun b(originalContext: CoroutineContext, appendContext: CoroutineContext?, isNewCoroutine: Boolean): CoroutineContext =
        originalContext + (appendContext ?: EmptyCoroutineContext)
}
