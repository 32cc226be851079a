/*
 * Turns shop data into the fragment's donation rows and rebuilds its list; the fragment registers
 * it on the shop service.
 */
package app.messages

import app.friends3.ShopData
import app.ui.Left
import app.ui.Right

class FriendsLoadedCallback(
    private val fragment: MessagesFriendsFragment
) : Function1<ShopData?, Unit> {

    override fun invoke(data: ShopData?): Unit {
        // Update received donations, newest first
        fragment.donationsResult = data?.shopItems?.let {
            when (it) {
                is Left -> Left(it.value.donationsReceived.map { rowItem -> ReceivedDonationRow(rowItem) }.sortedWith(RequestDateComparator<ReceivedDonationRow>()))
                is Right -> Right(it.value)
            }
        }

        fragment.rebuildList()
    }
}
