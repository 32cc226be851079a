/*
 * Shop item status holding the claim token of a claim in progress; two instances are equal exactly
 * when their tokens match, so they work as value keys.
 */
package app.friends4

import com.sellerex.id.model.IdShopItemStatus

class ClaimInProgressStatus(val claimToken: String): IdShopItemStatus() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClaimInProgressStatus) return false

        if (claimToken != other.claimToken) return false

        return true
    }

    /**
     * Hashes only the token, matching equals, which compares only the token.
     */
    override fun hashCode(): Int {
        return claimToken.hashCode()
    }

    override fun toString(): String {
        return "ClaimInProgress(claimToken=$claimToken)"
    }
}
