/*
 * Confirm-dialog callback that reports an account's profile image through the shared profile API,
 * then tracks a "Report Image Dialog" click event in analytics.
 */
package app.publicprofile

import analytics.AnalyticsTracker
import app.dialogs2.ConfirmDialogFragment2
import com.sellerex.id.SupercellId
import com.sellerex.id.model.AccountId

class ReportImageHandler(
        private val accountId: AccountId,
        private val imageUrl: String) : (ConfirmDialogFragment2) -> Unit {

    override fun invoke(dialog: ConfirmDialogFragment2) {
        SupercellId.sharedServices.profileApi.reportProfileImage(accountId, imageUrl)
        AnalyticsTracker.trackEvent(SupercellId.sharedServices.analytics, "Public Profile - Report Image Dialog", "click")
    }
}
