/*
 * Text shadow settings: blur radius, x and y offsets and colour, compared by value.
 */
package app.friends4

class ShadowStyle(val radius: Float, val dx: Float, val dy: Float, val shadowColor: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShadowStyle) return false

        // compareTo, not ==, keeps NaN equal to NaN and 0.0 distinct from -0.0, matching how
        // Float.hashCode treats them.
        if (radius.compareTo(other.radius) != 0) return false
        if (dx.compareTo(other.dx) != 0) return false
        if (dy.compareTo(other.dy) != 0) return false
        if (shadowColor != other.shadowColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = radius.hashCode()
        result = 31 * result + dx.hashCode()
        result = 31 * result + dy.hashCode()
        // shadowColor is already an Int, so it is added directly.
        result = 31 * result + shadowColor
        return result
    }

    override fun toString(): String {
        return "ShadowStyle(radius=$radius, dx=$dx, dy=$dy, color=$shadowColor)"
    }
}
