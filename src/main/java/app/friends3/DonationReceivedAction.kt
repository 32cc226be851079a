/*
 * Stores a received donation in the shop data, replacing any earlier entry with the same id.
 */
package app.friends3

import androidx.appcompat.app.b_2

import app.friends4.ShopItem
import app.ui.Left
import app.ui.Right

data class DonationReceivedAction(val shopItem: ShopItem) : b_2<ShopData>() {
    override fun invoke(data: ShopData?): ShopData? {
        return data?.let {
            // Filtering by id before appending keeps one entry per id and moves the new one to the
            // end. For example, donationsReceived [a, b] receiving a new b gives [a, new b].
            it.copy(
                shopItems = when (val shopItems = it.shopItems) {
                    is Left -> Left(
                        shopItems.value.copy(
                            donationsReceived = shopItems.value.donationsReceived.filterNot { it.id == shopItem.id } + shopItem
                        )
                    )
                    is Right -> Right(shopItems.value)
                }
            )
        }
    }

    override fun toString(): String = "DonationReceived(shopItem=$shopItem)"
}
