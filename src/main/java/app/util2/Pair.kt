/*
 * Serializable two-value tuple with structural equality and a "(first, second)" string form.
 */
package app.util2

import java.io.Serializable

class Pair<out A, out B>(val first: A, val second: B) : Serializable {

    override fun equals(other: Any?): Boolean {
        return other === this ||
               other is Pair<*, *> &&
               first == other.first &&
               second == other.second
    }

    override fun hashCode(): Int {
        // For example, hashes 1 and 2 give 1 * 31 + 2 = 33; a null component hashes to 0 through
        // Kotlin's Any?.hashCode.
        return first.hashCode().times(31).plus(second.hashCode())
    }

    override fun toString(): String {
        return "($first, $second)"
    }
}
