/*
 * Moves a shop item into the claims in progress when shopItems is a Left: it drops out of the
 * inventory by id, any claim with the same id is replaced, and the new item goes last.
 */
package app.friends3

import androidx.appcompat.app.b_2

import app.friends4.ShopItem
import app.ui.Left
import app.ui.Right

data class ClaimInProgress(val shopItem: ShopItem) : b_2<ShopData>() {
    override fun invoke(t: ShopData?): ShopData? {
        return if (t == null) {
            null
        } else {
            // A null state stays null, and a Right value is rebuilt unchanged.
            t.copy(
                    shopItems = when (val shopItems = t.shopItems) {
                        is Left -> Left(shopItems.value.copy(
                                inventory = shopItems.value.inventory.filter { it.id != shopItem.id },
                                claimsInProgress = shopItems.value.claimsInProgress
                                        .filterNot { it.id == shopItem.id }
                                        .plus(shopItem)
                        ))
                        is Right -> Right(shopItems.value)
                    }
            )
        }
    }
}
