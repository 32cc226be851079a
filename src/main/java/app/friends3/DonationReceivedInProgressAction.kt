/*
 * Drops a received donation from the shop data by id while it is still being processed.
 */
package app.friends3

import androidx.appcompat.app.b_2

import app.friends4.ShopItem
import app.ui.Left
import app.ui.Right

data class DonationReceivedInProgressAction(val shopItem: ShopItem) : b_2<ShopData>() {
    override fun invoke(data: ShopData?): ShopData? {
        return data?.let {
            // Unlike DonationReceivedAction, this only removes matching entries and never re-adds
            // the item. An id not in the list leaves it equal, and a Right or null passes through.
            it.copy(
                shopItems = when (val shopItems = it.shopItems) {
                    is Left -> Left(
                        shopItems.value.copy(
                            donationsReceived = shopItems.value.donationsReceived.filterNot { it.id == shopItem.id }
                        )
                    )
                    is Right -> Right(shopItems.value)
                }
            )
        }
    }

    override fun toString(): String = "DonationReceivedInProgress(shopItem=$shopItem)"
}
