/*
 * Turns an accepted-donation store notification into a KeyNotification built only from its id and
 * the caller's TokenArgs.
 */
package app.donations

import app.friends4.KeyNotification
import app.friends4.TokenArgs
import com.sellerex.websocket.proxy.protocol.notifications.store.NotificationDonationAccepted

object DonationAcceptedMapper {

    /**
     * Carries the id of the accepted donation.
     */
    fun map(accepted: NotificationDonationAccepted, args: TokenArgs): KeyNotification = KeyNotification(accepted.id, args)
}
