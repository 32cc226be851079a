package app.friendrequests

import app.ui.DividerRow
import app.ui.SectionHeaderRow

/**
 * Kotlin creates each of these rows once, and every list that uses them shares that instance.
 */
object PendingRequestsConstants
{
    val pendingRequestsKey = SectionHeaderRow("account_friends_pending_requests")
    val noFriend = DividerRow(null)
}
