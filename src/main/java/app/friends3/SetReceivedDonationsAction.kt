package app.friends3

data class SetReceivedDonationsAction(val count: Int) : Action<NotificationBadgeData?> {
    override fun invoke(state: NotificationBadgeData?): NotificationBadgeData {
        // This never returns null. With no state, invites start at zero and onboarding is false.
        return state?.copy(receivedDonations = count) ?: NotificationBadgeData(0, count, false)
    }

    override fun toString(): String = "SetReceivedDonationsTo(count=$count)"
}
