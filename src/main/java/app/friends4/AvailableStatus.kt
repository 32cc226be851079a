/*
 * Shared singleton status marking a shop item as available.
 */
package app.friends4

import com.sellerex.id.model.IdShopItemStatus

object AvailableStatus: IdShopItemStatus() {
    override fun toString(): String = "Available"
}
