package app.notification

import com.sellerex.id.SupercellId
import dialog.ConfirmDialog
import analytics.AnalyticsTracker

/**
 * Click listener for the decline button of the donation decline confirm dialog.
 */
class DonationDeclineHandler(val owner: DonationReceivedDialog) : Function1<ConfirmDialog, Unit> {
    /**
     * Fades the dialog out, then sends the decline for the donated item.
     */
    override fun invoke(confirmDialog: ConfirmDialog): Unit = with(owner) {
        AnalyticsTracker.logEvent(SupercellId, "Donation Received Notification - Confirm Decline", "click")

        fadeOutAndDismiss()

        SupercellId.sharedServices.shop.declineDonation(donationReceived.item)
        Unit
    }
}
