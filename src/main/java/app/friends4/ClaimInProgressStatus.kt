package app.friends4

import androidx.appcompat.app.b_2

/**
 * Identified only by its claim token, so two instances with the same token are equal.
 */
class ClaimInProgressStatus(val claimToken: String): b_2() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClaimInProgressStatus) return false

        if (claimToken != other.claimToken) return false

        return true
    }

    override fun hashCode(): Int {
        return claimToken.hashCode()
    }

    override fun toString(): String {
        return "ClaimInProgress(claimToken=$claimToken)"
    }
}
