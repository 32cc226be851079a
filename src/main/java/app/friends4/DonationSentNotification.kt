/*
 * Shop-item status holding the account the item was donated to, in toScid; two instances are equal
 * exactly when their toScid values are equal.
 */
package app.friends4

import com.sellerex.id.model.AccountId

/**
 * Represents a sent donation status.
 */
class DonationSentNotification(
    val toScid: AccountId,
) : com.sellerex.id.model.IdShopItemStatus() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DonationSentNotification) return false

        if (toScid != other.toScid) return false

        return true
    }

    /**
     * Hashes only toScid, matching equals.
     */
    override fun hashCode(): Int {
        return toScid.hashCode()
    }

    override fun toString(): String {
        return "DonationSent(toScid=$toScid)"
    }
}
