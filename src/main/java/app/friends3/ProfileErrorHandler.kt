/*
 * On any Exception, dispatches RollbackDonationInProgressAction for the captured ShopItem without
 * inspecting the exception.
 */
package app.friends3

import app.friends4.ShopItem

class ProfileErrorHandler(
        private val store: ShopRepository,
        private val profile: ShopItem
) : Function1<Exception, Unit> {

    override fun invoke(it: Exception) {
        store.dispatch(RollbackDonationInProgressAction(profile))
    }
}
