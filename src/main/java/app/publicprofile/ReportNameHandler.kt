/*
 * Confirm-dialog callback that reports an account's name through the shared profile API, then
 * tracks a "Report Name Dialog" click event in analytics.
 */
package app.publicprofile

import analytics.AnalyticsTracker
import app.dialogs2.ConfirmDialogFragment2
import com.sellerex.id.SupercellId
import com.sellerex.id.model.AccountId

class ReportNameHandler(
        private val accountId: AccountId,
        private val reportedName: String) : (ConfirmDialogFragment2) -> Unit {

    override fun invoke(dialog: ConfirmDialogFragment2) {
        SupercellId.sharedServices.profileApi.reportProfile(accountId, reportedName)
        AnalyticsTracker.trackEvent(SupercellId.sharedServices.analytics, "Public Profile - Report Name Dialog", "click")
    }
}
