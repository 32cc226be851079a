/*
 * Callback run with a ConfirmDialog that works inside the owning DonationReceivedDialog. It logs a
 * "Confirm Decline" click event, then sets the reject, accept and close buttons enabled.
 */
package app.notification

import android.widget.ImageButton
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.WidthAdjustingMultilineButton
import analytics.AnalyticsTracker
import dialog.ConfirmDialog

/**
 * Re-enables the buttons of the donation received dialog.
 */
class DonationDeclineEnabler(val owner: DonationReceivedDialog) : Function1<ConfirmDialog, Unit> {
    override fun invoke(confirmDialog: ConfirmDialog): Unit = with(owner) {
        AnalyticsTracker.logEvent(SupercellId, "Donation Received Notification - Confirm Decline", "click")
        // with(owner) makes findViewById resolve against the dialog's own views, so all three ids
        // must be in its layout.
        findViewById<WidthAdjustingMultilineButton>(R.id.rejectButton).isEnabled = true
        findViewById<WidthAdjustingMultilineButton>(R.id.acceptButton).isEnabled = true
        findViewById<ImageButton>(R.id.closeButton).isEnabled = true
        // with returns its last expression, so Unit is stated to satisfy the Function1 return
        // type.
        Unit
    }
}
