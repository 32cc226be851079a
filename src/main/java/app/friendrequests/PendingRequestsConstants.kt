/*
 * Holds one shared section header row and one shared divider row for the pending-requests list.
 */
package app.friendrequests

import app.ui.DividerRow
import app.ui.SectionHeaderRow

object PendingRequestsConstants
{
    val sectionDivider = SectionHeaderRow("account_friends_pending_requests")
    val itemSeparator = DividerRow()
}
