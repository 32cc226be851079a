package app.friends4

class DonationReceivedNotification(val item: ShopItem, val token: String, args: TokenArgs): VisibleNotification(args) {
    override val isPersistent: Boolean
        get() = false

    /**
     * Only the item decides equality, so donations of the same item with different tokens
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != this.javaClass) return false

        other as DonationReceivedNotification

        if (this.item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        var result: Int = item.hashCode()
        return result
    }
}
