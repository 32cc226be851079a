/*
 * Serializable box around one value that prints as that value; the lazy classes serialize
 * themselves in this form.
 */
package app.util2

import java.io.Serializable

class ValueHolder<T>(val value: T) : Serializable {

    override fun toString(): String {
        return value.toString()
    }
}
