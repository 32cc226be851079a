/*
 * Supplies the notification auto-dismiss delay in milliseconds: the remote configuration value
 * when it is set, otherwise 15000.
 */
package app.notification

import com.sellerex.id.SupercellId
import app.ui.RemoteConfigKey

object AutoDismissDelay : () -> Long {

    override fun invoke(): Long {
        return SupercellId.getRemoteConfigurationLongOrNull(
            RemoteConfigKey.NOTIFICATION_AUTO_DISMISS_DELAY
        ) ?: 15000L
    }
}
