/*
 * Adds delta to the badge's receivedInvites count, so a negative delta lowers it. A null state
 * stays null, unlike the Set actions, which build a fresh badge.
 */
package app.friends3

import androidx.appcompat.app.b_2

data class AddReceivedInvitesAction(val delta: Int): b_2<NotificationBadgeData>() {
    override fun invoke(state: NotificationBadgeData?): NotificationBadgeData? {
        return state?.copy(receivedInvites = state.receivedInvites + delta)
    }

    override fun toString(): String = "AddReceivedInvites(delta=$delta)"
}
