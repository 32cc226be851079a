/*
 * Outline colour and stroke width for styled text, compared by value.
 */
package app.friends4

class OutlineStyle(val color: Int, val width: Float) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OutlineStyle) return false

        if (color != other.color) return false
        // Float.compareTo treats NaN as equal to itself and 0.0 as different from -0.0, matching
        // Float.hashCode.
        if (width.compareTo(other.width) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = color
        result = 31 * result + width.hashCode()
        return result
    }

    override fun toString(): String {
        return "OutlineStyle(color=$color, width=$width)"
    }
}
