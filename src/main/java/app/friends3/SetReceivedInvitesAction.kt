/*
 * Overwrites the badge's receivedInvites count. A null state becomes a new badge with donations at
 * zero and onboarding false.
 */
package app.friends3

import androidx.appcompat.app.b_2

data class SetReceivedInvitesAction(val count: Int) : b_2<NotificationBadgeData>() {
    override fun invoke(state: NotificationBadgeData?): NotificationBadgeData {
        return state?.copy(receivedInvites = count) ?: NotificationBadgeData(count, 0, false)
    }

    override fun toString(): String = "SetReceivedInvitesTo(count=$count)"
}
