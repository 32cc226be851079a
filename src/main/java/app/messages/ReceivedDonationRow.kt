/*
 * A list row for a received donation ShopItem, with a layout resource id as its rank. isAdjacentTo
 * matches rows whose items share a status, and isWithin matches rows whose items share an id.
 */
package app.messages

import app.friends4.DonationReceivedStatus
import app.friends4.ShopItem
import app.ui.Comparable
import com.sellerex.id.R
import java.util.Date

data class ReceivedDonationRow(val shopItem: ShopItem) : Comparable {

    override val rank: Int = R.layout.fragment_messages_list_item_friend_request

    override fun isAdjacentTo(other: Comparable): Boolean {
        return other is ReceivedDonationRow && other.shopItem.status == shopItem.status
    }

    override fun isWithin(other: Comparable): Boolean {
        return other is ReceivedDonationRow && other.shopItem.id == shopItem.id
    }

    /**
     * Only a DonationReceivedStatus supplies a timestamp. Any other status, or a null result,
     * yields a new Date() of the current time, so the value can differ between reads.
     */
    val date: Date
        get() {
            val status = shopItem.status
            return when (status) {
                is DonationReceivedStatus -> status.timestamp
                else -> null
            } ?: Date()
        }
}
