/*
 * Sets the app-wide notification badge. Null data clears onboarding and gives a count of 0;
 * otherwise the count is invites plus donations, so 2 and 3 give 5.
 */
package app.ui

import app.friends3.NotificationBadgeData
import com.sellerex.id.SupercellId

internal object NotificationBadgeUpdater : Function1<NotificationBadgeData?, Unit> {

    override fun invoke(badgeData: NotificationBadgeData?) {
        SupercellId.setNotificationBadge(
            badgeData?.needsOnboarding ?: false,
            if (badgeData != null) badgeData.receivedInvites + badgeData.receivedDonations else 0
        )
    }

}
