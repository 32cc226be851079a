/*
 * Sets the shop items to the given ones wrapped in Left and keeps the other fields. With no prior
 * state, it builds ShopData with an empty set.
 */
package app.friends3

import androidx.appcompat.app.b_2
import app.friends4.ShopItems
import app.ui.Left

data class ResetItems(val items: ShopItems) : b_2<ShopData>() {
    override fun invoke(oldState: ShopData?): ShopData? {
        val shopAction = Left(items)
        return oldState?.copy(shopItems = shopAction) ?: ShopData(shopAction, emptySet())
    }

    override fun toString() = "ResetTo(items=$items)"
}
