/*
 * Removes one sent donation by id from the shop data when a donation is accepted.
 */
package app.friends3

import androidx.appcompat.app.b_2

import app.ui.Left
import app.ui.Right

data class DonationAcceptedAction(val donationId: String): b_2<ShopData>() {
    override fun invoke(data: ShopData?): ShopData? {
        return data?.let {
            // Only a Left shopItems loses the matching donationsSent entries. A Right is rewrapped
            // unchanged, null data stays null, and an unknown id leaves the list as it was.
            it.copy(
                shopItems = when (val shopItems = it.shopItems) {
                    is Left -> Left(
                        shopItems.value.copy(
                            donationsSent = shopItems.value.donationsSent.filterNot { it.id == donationId }
                        )
                    )
                    is Right -> Right(shopItems.value)
                }
            )
        }
    }

    override fun toString(): String = "DonationAccepted(id=$donationId)"
}
