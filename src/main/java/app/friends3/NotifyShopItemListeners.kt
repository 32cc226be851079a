/*
 * Calls every registered item-changed listener with one shop item's status.
 */
package app.friends3

import com.sellerex.id.model.IdShopItemStatus

class NotifyShopItemListeners(
    val repository: ShopRepository,
    val shopId: String,
    val shopItem: IdShopItemStatus
) : () -> Unit {
    override fun invoke() {
        (synchronized(repository.shopItemChangedListeners) {
            // Listeners are copied under the lock, so the callbacks run without holding it.
            repository.shopItemChangedListeners.keys.toList()
        }).forEach { it.onResult(shopId, shopItem) }
    }
}
