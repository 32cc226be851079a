/*
 * Success callback that dispatches the fetched items as new state, then clears the items cache.
 */
package app.friends3

import app.friends4.ShopItems

class SetShopItemsCallback(
    val repository: ShopRepository
) : (ShopItems) -> Unit {
    override fun invoke(result: ShopItems) {
        repository.dispatch(ResetItems(result))
        repository.getItemsCache.clear()
    }
}
