/*
 * Handles a success for a donation-received notification by queueing an ItemAddedNotification with
 * the notification's item, a pass_ image key built from its applications, and token args.
 */
package app.notification

import android.app.Activity
import app.friends4.DonationReceivedNotification
import app.friends4.ItemAddedNotification
import app.friends4.ShopItem
import app.friends4.TokenArgs
import com.sellerex.id.SupercellId

internal class ConnectSuccessHandler(private val notification: DonationReceivedNotification) : Function2<Activity, ShopItem, Unit> {
    override fun invoke(p1: Activity, p2: ShopItem) {
        SupercellId.sharedServices.notificationQueue.show(p1, ItemAddedNotification(notification.item, "pass_${notification.item.applications.joinToString()}.png", TokenArgs(notification)))
    }
}
