package app.notification

import com.sellerex.id.SupercellId
import dialog.ConfirmDialog
import analytics.AnalyticsTracker

/**
 * Click listener for the decline button of the donation decline confirm dialog.
 */
class DonationDeclineHandler(val owner: DonationReceivedDialog) : Function1<ConfirmDialog, Any> {
    /**
     * Fades the dialog out, then sends the decline for the donation's account.
     */
    override fun invoke(confirmDialog: ConfirmDialog): Any = with(owner) {
        AnalyticsTracker.logEvent(SupercellId, "Donation Received Notification - Confirm Decline", "click")

        fadeOutAndDismiss()

        SupercellId.sharedServices.shop.declineDonation(donation.account)
        Unit
    }
}
