/*
 * Shared singleton status marking a shop item's donation as accepted.
 */
package app.friends4

import com.sellerex.id.model.IdShopItemStatus

object DonationAcceptedStatus: IdShopItemStatus() {
    override fun toString(): String = "DonationAccepted"
}
