/*
 * Records a sent donation on Left shop items. The item, matched by id, leaves the inventory and is
 * appended to donationsSent, replacing any older entry with the same id.
 */
package app.friends3

import androidx.appcompat.app.b_2
import app.friends4.ShopItem
import app.ui.Left
import app.ui.Right

data class DonatedAction(val item: ShopItem) : b_2<ShopData>() {

    override fun invoke(value: ShopData?): ShopData? = value?.run {
        // A Right value is rebuilt with the same content, and null shop data stays null.
        copy(
            shopItems = when (val current = shopItems) {
                is Left -> Left(current.value.let { items ->
                    items.copy(
                        inventory = items.inventory.filter { it.id != item.id },
                        donationsSent = items.donationsSent.filter { it.id != item.id } + item
                    )
                })
                is Right -> Right(current.value)
            }
        )
    }

    override fun toString(): String = "Donated(item=$item)"
}
