package app.ui

import app.friends3.NotificationBadge
import app.friends3.SetReceivedDonationsAction
import app.friends3.ShopData
import com.sellerex.id.IdConfiguration

/**
 * Keeps the badge's count of received donations for the configured game in step with the shop
 * data; shop data that failed to load leaves the badge unchanged.
 */
internal class ShopDataObserver(
    private val badge: NotificationBadge,
    private val configuration: IdConfiguration,
) : (ShopData?) -> Unit {
    override fun invoke(data: ShopData?) {
        val received = data?.shopItems?.left?.donationsReceived ?: return
        badge.dispatch(SetReceivedDonationsAction(received.count { it.applications.contains(configuration.game) }))
    }
}
