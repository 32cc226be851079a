/*
 * State transform that moves an accepted donation from received donations into the inventory when
 * items are loaded. An error state is rebuilt unchanged, and a null state stays null.
 */
package app.friends3

import androidx.appcompat.app.b_2
import app.friends4.ShopItem
import app.ui.Left
import app.ui.Right

data class AcceptDonation(val shopItem: ShopItem) : b_2<ShopData>() {
    override fun invoke(oldS: ShopData?): ShopData? {
        return oldS?.run {
            copy(shopItems = when (val items = shopItems) {
                is Left -> Left(
                    items.value.copy(
                        inventory = items.value.inventory.filterNot { item -> item.id == shopItem.id }.plus(shopItem),
                        donationsReceived = items.value.donationsReceived.filterNot { item -> item.id == shopItem.id },
                    )
                )
                is Right -> Right(items.value)
            }
            )
        }
    }
}
