/*
 * Serializable three-value tuple with structural equality and a "(first, second, third)" string
 * form.
 */
package app.util2

import java.io.Serializable

class Triple<out A, out B, out C>(val first: A, val second: B, val third: C) : Serializable {

    override fun equals(other: Any?): Boolean {
        return other === this ||
               other is Triple<*, *, *> &&
               first == other.first &&
               second == other.second &&
               third == other.third
    }

    override fun hashCode(): Int {
        // For example, hashes 1, 2 and 3 give (1 * 31 + 2) * 31 + 3 = 1026; a null component
        // hashes to 0.
        return first.hashCode().times(31).plus(second.hashCode()).times(31).plus(third.hashCode())
    }

    override fun toString(): String {
        return "($first, $second, $third)"
    }
}
