package app.friends3

/**
 * Counts, not lists, of pending invites and donations.
 */
data class NotificationBadgeData(
    val needsOnboarding: Boolean,
    val receivedInvites: Int,
    val receivedDonations: Int
)
