/*
 * Optional text styling, with null meaning not set: font URL, colour, size, line height, and
 * nested outline and shadow styles. Equality compares every field and relies on OutlineStyle and
 * ShadowStyle for the nested parts.
 */
package app.friends4

class TextStyle(
    val fontUrl: String?,
    val textColor: Int?,
    val textSize: Float?,
    val lineHeight: Int?,
    val outline: OutlineStyle?,
    val shadow: ShadowStyle?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextStyle) return false

        if (fontUrl != other.fontUrl) return false
        if (textColor != other.textColor) return false
        if (textSize != other.textSize) return false
        if (lineHeight != other.lineHeight) return false
        if (outline != other.outline) return false
        if (shadow != other.shadow) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fontUrl?.hashCode() ?: 0
        result = 31 * result + (textColor?.hashCode() ?: 0)
        // hashCode on a nullable Float uses Kotlin's nullable extension, which gives 0 for null,
        // as the elvis lines do.
        result = 31 * result + textSize.hashCode()
        result = 31 * result + (lineHeight?.hashCode() ?: 0)
        result = 31 * result + (outline?.hashCode() ?: 0)
        result = 31 * result + (shadow?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TextStyle(fontUrl=$fontUrl, textColor=$textColor, textSize=$textSize, lineHeight=$lineHeight, outline=$outline, shadow=$shadow)"
    }
}
