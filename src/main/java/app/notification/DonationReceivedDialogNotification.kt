/*
 * Stands in the notification stack for a donation popup that runs as its own
 * DonationReceivedDialog: the card view is an empty zero-size View and bindView does nothing. show
 * opens the dialog and logs two analytics events, and onHidden fades the dialog out.
 */
package app.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import analytics.trackEvent
import app.friends4.DonationReceivedNotification
import com.sellerex.id.SupercellId

class DonationReceivedDialogNotification(dialog: NotificationDialog, val donationReceived: DonationReceivedNotification)
    : DialogNotification(dialog, donationReceived) {

    var donationDialog: DonationReceivedDialog? = null

    override fun createView(inflater: LayoutInflater, layout: FrameLayout): View {
        return View(layout.context).apply {
            layoutParams = ViewGroup.LayoutParams(0, 0)
        }
    }

    override fun onHidden() {
        donationDialog?.fadeOutAndDismiss()
    }

    override fun bindView(view: View) {
    }

    override fun show() {
        // The dismiss listener is attached before show, so it is already in place for any
        // dismissal.
        donationDialog = DonationReceivedDialog(dialog, donationReceived).apply {
            setOnDismissListener(NotificationDismissListener(this@DonationReceivedDialogNotification, this@apply))
            show()
        }
        val tracker = SupercellId.sharedServices.analytics
        tracker.trackEvent("Donation Received Notification", "show")
        SupercellId.sharedServices.analytics.track("show", donationReceived.token)
    }
}
