/*
 * Maps old ShopData to new: loaded items (Left) get the given item back in donationsReceived; an
 * error (Right) or null passes through.
 */
package app.friends3

import androidx.appcompat.app.b_2
import app.friends4.ShopItem
import app.ui.Left
import app.ui.Right

data class RollbackDonationInProgressAction(
    val shopItem: ShopItem
) : b_2<ShopData>() {
    override operator fun invoke(old: ShopData?) = old?.copy(shopItems = when (val result = old.shopItems) {
        is Right -> Right(result.value)
        is Left -> {
            val shopItems = result.value
            // Dropping by id then appending moves the item last: [a, b, c] with b gives [a, c, b].
            Left(shopItems.copy(donationsReceived = shopItems.donationsReceived.filterNot { it.id == shopItem.id }.plus(shopItem)))
        }
    })

    override fun toString(): String = "RollbackDonationReceivedInProgress(shopItem=$shopItem)"
}
