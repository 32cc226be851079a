/*
 * Non-persistent visible notification carrying the shop items received from a purchase, with
 * product details, a count and a token.
 */
package app.friends4

class PurchasesReceivedNotification(
    val details: ShopProduct,
    val count: Int,
    val items: List<ShopItem>,
    val token: String,
    args: TokenArgs
) : VisibleNotification(args) {

    override val isPersistent: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as PurchasesReceivedNotification

        // Only the item list decides equality and hash; details, count, token and args are
        // ignored.
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }
}
