/*
 * Overwrites the badge's receivedDonations count. A null state becomes a new badge with invites at
 * zero and onboarding false.
 */
package app.friends3

import androidx.appcompat.app.b_2

data class SetReceivedDonationsAction(val count: Int) : b_2<NotificationBadgeData>() {
    override fun invoke(state: NotificationBadgeData?): NotificationBadgeData {
        return state?.copy(receivedDonations = count) ?: NotificationBadgeData(0, count, false)
    }

    override fun toString(): String = "SetReceivedDonationsTo(count=$count)"
}
