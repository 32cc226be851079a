package app.friends3

data class AddReceivedInvitesAction(val delta: Int): Action<NotificationBadgeData?> {
    override fun invoke(state: NotificationBadgeData?): NotificationBadgeData? {
        // A null state stays null. The delta is added as is, so a negative value lowers the count.
        return state?.copy(receivedInvites = state.receivedInvites + delta)
    }

    override fun toString(): String = "AddReceivedInvites(delta=$delta)"
}
