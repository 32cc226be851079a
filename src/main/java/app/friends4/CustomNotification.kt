/*
 * Holds a non-persistent notification with a title, image, link and optional subtitle and label.
 * Its equality and hash ignore the token arguments passed to the base class.
 */
package app.friends4

class CustomNotification(val title: String, val subtitle: String?, val imageUrl: String, val linkUrl: String, val label: String?, tokenArgs: TokenArgs): VisibleNotification(tokenArgs) {
    override val isPersistent: Boolean
        get() = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means a subclass instance never equals a CustomNotification.
        if (other?.javaClass != this.javaClass) return false

        other as CustomNotification

        if (this.title != other.title) return false
        if (this.subtitle != other.subtitle) return false
        if (this.imageUrl != other.imageUrl) return false
        if (this.linkUrl != other.linkUrl) return false
        if (this.label != other.label) return false

        return true
    }

    override fun hashCode(): Int {
        var result: Int = title.hashCode()
        // A null subtitle or label hashes to 0 through Kotlin's nullable hashCode.
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + linkUrl.hashCode()
        result = 31 * result + label.hashCode()
        return result
    }
}
