/*
 * Merges received purchases into the loaded inventory. Received items go first, and inventory
 * items sharing an id with any of them are dropped, so an item is replaced rather than duplicated.
 */
package app.friends3

import androidx.appcompat.app.b_2
import app.friends4.ShopItem
import app.ui.Left
import app.ui.Right

data class PurchasesReceived(val items: List<ShopItem>) : b_2<ShopData>() {
    override fun invoke(oldState: ShopData?): ShopData? {
        // Null state stays null, and Right passes through.
        if (oldState == null) return null
        val itemIds = items.map { it.id }.toSet()
        return oldState.copy(shopItems = when (val current = oldState.shopItems) {
            is Left -> {
                val shopItems = current.value
                // For example, inventory [a, b] with items [b2, c] gives [b2, c, a].
                val inventoryWithoutReceivedItems = shopItems.inventory.filter { it.id !in itemIds }
                Left(shopItems.copy(inventory = items + inventoryWithoutReceivedItems))
            }
            is Right -> Right(current.value)
        })
    }
}
