/*
 * Non-persistent visible notification for a promotion, identified by the URL of its data JSON and
 * a token.
 */
package app.friends4

class PromotionNotification(
    val dataJsonUrl: String,
    val token: String,
    args: TokenArgs,
    val info: PromotionData? = null,
    ): VisibleNotification(args) {

    override val isPersistent: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class; after that only dataJsonUrl and token decide equality,
        // and info and args are ignored.
        if (other?.javaClass != javaClass) return false

        other as PromotionNotification

        if (dataJsonUrl != other.dataJsonUrl) return false
        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dataJsonUrl.hashCode()
        result = 31 * result + token.hashCode()
        return result
    }
}
