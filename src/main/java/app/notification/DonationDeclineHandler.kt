package app.notification

import com.sellerex.id.SupercellId
import dialog.ConfirmDialog
import app.bridge.Analytics

/**
 * Click listener for the decline button of the donation decline confirm dialog.
 */
class DonationDeclineHandler(val owner: DonationReceivedDialog) : Function1<ConfirmDialog, Any> {
    /**
     * Fades the dialog out, then sends the decline for the donation's account.
     */
    override fun invoke(confirmDialog: ConfirmDialog): Any = with(owner) {
        Analytics.logEvent(SupercellId, "Donation Received Notification - Confirm Decline", "click")

        fadeOutAndDismiss()

        SupercellId.sharedServices.shop.declineDonation(donation.account)
        Unit
    }
}
