/*
 * Computes a value on the first getValue call with no locking, unlike SynchronizedLazy, and
 * returns the stored value after that.
 */
package app.util2

import app.shared.UninitializedValue
import java.io.Serializable

class UnsafeLazy<T>(initializer: () -> T) : Serializable {

    private var initializer: (() -> T)? = initializer

    private var value: Any? = UninitializedValue


    /**
     * Serializes the computed value instead of this object, which runs the initializer first if
     * needed.
     */
    private fun writeReplace(): Any {
        return ValueHolder(getValue())
    }

    fun getValue(): T {
        if (value === UninitializedValue) {
            @Suppress("UNCHECKED_CAST")
            value = initializer!!()
            // Dropping the initializer releases whatever the lambda captured.
            initializer = null
        }

        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    override fun toString(): String {
        return if (value !== UninitializedValue) getValue().toString() else "Lazy value not initialized yet."
    }
}
