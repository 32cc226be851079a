/*
 * Wraps a thrown exception so it can be stored as a value; equality and hash come from the
 * exception itself.
 */
package app.util2

import java.io.Serializable

class Failure(@PublishedApi internal val exception: Throwable) : Serializable {

    override fun equals(other: Any?): Boolean {
        return other is Failure && exception == other.exception
    }

    override fun hashCode(): Int {
        return exception.hashCode()
    }

    override fun toString(): String {
        return "Failure($exception)"
    }
}
