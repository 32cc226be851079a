package app.friends3

import androidx.appcompat.app.b_2

class NotifyShopItemListeners(
    val repository: ShopRepository,
    val shopId: String,
    val shopItem: b_2<*>
) : () -> Unit {
    override fun invoke() {
        (synchronized(repository.shopItemChangedListeners) {
            repository.shopItemChangedListeners.keys.toList()
        }).forEach { it.onResult(shopId, shopItem) }
    }
}
