/*
 * Shop item status recording a received donation: the sender's account id, an optional name, a
 * profile image and when it arrived. Equality and hashing use all four fields, so two statuses
 * match only when every field matches.
 */
package app.friends4

import com.sellerex.id.model.IdShopItemStatus
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.ProfileImage
import java.util.Date

class DonationReceivedStatus(
    val fromAccountId: AccountId,
    val name: String?,
    val image: ProfileImage,
    val timestamp: Date
): IdShopItemStatus() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DonationReceivedStatus) return false

        if (fromAccountId != other.fromAccountId) return false
        if (name != other.name) return false
        if (image != other.image) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field; a null name adds 0, and equals treats
     * two null names as equal.
     */
    override fun hashCode(): Int {
        var result = fromAccountId.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + image.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        // The label fromScid is printed for the fromAccountId field.
        return "DonationReceived(fromScid=$fromAccountId, name=$name, image=$image, timestamp=$timestamp)"
    }
}
