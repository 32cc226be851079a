/*
 * Removes a received donation from the loaded shop items by comparing only ids, so every
 * donationsReceived entry with the given item's id is dropped.
 */
package app.friends3

import androidx.appcompat.app.b_2
import app.friends4.ShopItem
import app.ui.Left
import app.ui.Right

data class RejectDonation(val shopItem: ShopItem) : b_2<ShopData>() {
    override fun invoke(oldState: ShopData?): ShopData? {
        // Null state stays null, and a Right value is rewrapped as is.
        if (oldState == null) return null
        return oldState.copy(shopItems = when (val current = oldState.shopItems) {
            is Left -> {
                val shopItems = current.value
                Left(shopItems.copy(donationsReceived = shopItems.donationsReceived.filter {
                    it.id != shopItem.id
                }))
            }
            is Right -> Right(current.value)
        })
    }
}
