/*
 * Holds counts of received invites and donations and an onboarding flag.
 */
package app.friends3

data class NotificationBadgeData(
    val receivedInvites: Int,
    val receivedDonations: Int,
    val needsOnboarding: Boolean
)
