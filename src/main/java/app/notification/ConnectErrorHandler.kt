/*
 * Handles a failure for a donation-received notification by queueing a RequestFailedNotification
 * with the error's normalized text key.
 */
package app.notification

import android.app.Activity
import app.friends4.DonationReceivedNotification
import app.friends4.RequestFailedNotification
import app.friends4.TokenArgs
import app.parsing.ErrorMapper
import com.sellerex.id.SupercellId

internal class ConnectErrorHandler(private val notification: DonationReceivedNotification) : Function2<Activity, Exception, Unit> {
    override fun invoke(p1: Activity, p2: Exception) {
        // The image key joins the item's applications with the default ", " separator, so
        // ["a","b"] gives "pass_a, b.png".
        SupercellId.sharedServices.notificationQueue.show(p1, RequestFailedNotification(ErrorMapper.toNormalizedError(p2).textKey, "pass_${notification.item.applications.joinToString()}.png", TokenArgs(notification)))
    }
}
