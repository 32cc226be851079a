/*
 * Computes a value lazily with double-checked locking. A throwing initializer makes getValue
 * return null instead of propagating the exception.
 */
package app.ui

import app.shared.UninitializedValue
import java.io.Serializable

internal class SafeLazy<T>(
        private var initializer: (() -> T)?
) : Serializable {
    @Volatile
    private var cachedValue: Any? = UninitializedValue
    private val lock = this

    fun getValue(): T? {
        // The fast path reads the volatile field without locking. The check repeats under the lock
        // because another thread may have finished in between.
        val cachedValue = cachedValue
        if (cachedValue !== UninitializedValue) {
            return cachedValue as T
        }
        return synchronized(lock) {
            val cachedValue2 = this@SafeLazy.cachedValue
            if (cachedValue2 !== UninitializedValue) {
                cachedValue2 as T
            } else {
                // A failing initializer yields null and is retried on the next access
                try {
                    val initializer = initializer!!
                    initializer.invoke().also {
                        this@SafeLazy.cachedValue = it
                        // Dropping the initializer after success releases whatever it captured. A
                        // null result is cached like any other value.
                        this@SafeLazy.initializer = null
                    }
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

    override fun toString(): String =
            if (cachedValue !== UninitializedValue) getValue().toString()
            else "Lazy value not initialized yet."
}
