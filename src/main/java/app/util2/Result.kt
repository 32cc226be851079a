/*
 * One untyped field holds either the success value or a Failure wrapper. Being a Failure is what
 * marks the error case for toString and for exceptionOrNull, and equality compares the raw field.
 */
package app.util2

import java.io.Serializable

class Result<out T : Any?> @PublishedApi internal constructor(@PublishedApi internal val value: Any?) :
        Serializable {

    override fun equals(other: Any?): Boolean {
        return other is Result<*> &&
               value == other.value
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        return if (value is Failure) value.toString() else "Success($value)"
    }

    companion object {

        fun exceptionOrNull(value: Any?): Throwable? =
            if (value is Failure) value.exception else null
    }
}
