package app.friends3

import app.friends4.ShopItem

class ProfileUpdateHandler(val target: ShopRepository) : Function1<ShopItem, Unit> {
    override fun invoke(item: ShopItem) {
        val backgroundItem = item
        // AcceptDonation is dispatched first; then listeners are notified with the item's id and
        // status.
        target.dispatch(AcceptDonation(backgroundItem))
        androidx.lifecycle.a1_2.b(NotifyShopItemListeners(target, backgroundItem.id, backgroundItem.status))
    }
}
