/*
 * Dispatches RollbackDonationInProgressAction for the captured item on any Exception, ignoring the
 * exception's details.
 */
package app.friends3

import app.friends4.ShopItem

class ProfileSaveErrorHandler(
        private val store: ShopRepository,
        private val profile: ShopItem
) : Function1<Exception, Unit> {

    override fun invoke(it: Exception) {
        store.dispatch(RollbackDonationInProgressAction(profile))
    }
}
