/*
 * Visible notification, never persistent, holding a message key and an image key.
 */
package app.friends4

class RequestFailedNotification(
    val messageKey: String,
    val imageKey: String,
    args: TokenArgs,
) : VisibleNotification(args) {
    override val isPersistent: Boolean
        get() = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance is never equal to this
        // one; the token fields from TokenArgs are not compared.
        if (other?.javaClass != javaClass) return false

        other as RequestFailedNotification

        if (messageKey != other.messageKey) return false
        if (imageKey != other.imageKey) return false

        return true
    }

    override fun hashCode(): Int {
        var result = messageKey.hashCode()
        result = 31 * result + imageKey.hashCode()
        return result
    }
}
