/*
 * Turns old ShopData into new ShopData by moving the sent donation with this id back into the
 * inventory as a ShopItem with AvailableStatus, and by removing it from donationsSent.
 */
package app.friends3

import androidx.appcompat.app.b_2
import app.friends4.AvailableStatus
import app.friends4.ShopItem
import app.ui.Left
import app.ui.Right

data class DonationRejected(val id: String) : b_2<ShopData>() {
    override fun invoke(oldState: ShopData?): ShopData? {
        // Without prior state the result stays null rather than becoming a fresh state.
        if (oldState == null) return null
        return oldState.copy(shopItems = when (val current = oldState.shopItems) {
            is Left -> {
                val shopItems = current.value
                val itemToReturn = shopItems.donationsSent.find { it.id == id }
                // With no matching sent item, the unchanged items are rewrapped. If ids repeat,
                // only the first match is added, but the filter drops every match. For example,
                // sent [a, b] with id a gives inventory plus a and sent [b].
                Left(if (itemToReturn != null) {
                    val item = ShopItem(
                            itemToReturn.id,
                            itemToReturn.productId,
                            itemToReturn.type,
                            itemToReturn.applications,
                            AvailableStatus
                    )
                    val newInventory = shopItems.inventory + item
                    val withoutItem = shopItems.donationsSent.filter { it.id != id }
                    shopItems.copy(inventory = newInventory, donationsSent = withoutItem)
                } else {
                    shopItems
                })
            }
            is Right -> Right(current.value)
        })
    }
}
