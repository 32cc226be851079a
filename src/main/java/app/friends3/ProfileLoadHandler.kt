/*
 * Ignores its Boolean argument. It dispatches RejectDonation for the item, then passes a
 * NotifyShopItemListeners for the item's id with AvailableStatus to a1_2.b.
 */
package app.friends3

import androidx.lifecycle.a1_2
import app.friends4.AvailableStatus
import app.friends4.ShopItem

class ProfileLoadHandler(
        private val store: ShopRepository,
        private val profile: ShopItem) : Function1<Boolean, Unit> {

    override fun invoke(it: Boolean) {
        store.dispatch(RejectDonation(profile))
        a1_2.b(NotifyShopItemListeners(store, profile.id, AvailableStatus))
    }
}
