/*
 * Computes a value on the first getValue call while holding a lock on itself, then returns the
 * stored value on later calls; UninitializedValue marks the state before computation.
 */
package app.util2

import app.shared.UninitializedValue
import java.io.Serializable

class SynchronizedLazy<T>(initializer: () -> T) : Serializable {

    private var initializer: (() -> T)? = initializer

    @Volatile private var value: Any? = UninitializedValue

    private val lock = this


    /**
     * Serializes the computed value instead of this object, which runs the initializer first if
     * needed.
     */
    private fun writeReplace(): Any {
        return ValueHolder(getValue())
    }

    fun getValue(): T {
        val _value = value
        // The volatile read lets an initialized value be returned without taking the lock.
        if (_value !== UninitializedValue) {
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

        return synchronized(lock) {
            var __value = value
            // The value is checked again under the lock, so only one thread runs the initializer.
            if (__value === UninitializedValue) {
                @Suppress("UNCHECKED_CAST")
                val typedValue = initializer!!()
                value = typedValue
                // Dropping the initializer releases whatever the lambda captured.
                initializer = null
                __value = typedValue
            }
            @Suppress("UNCHECKED_CAST")
            __value as T
        }
    }

    override fun toString(): String {
        return if (value !== UninitializedValue) getValue().toString() else "Lazy value not initialized yet."
    }
}
