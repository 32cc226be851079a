/*
 * Records the "Messages - Friends - Donation - Confirm Decline" analytics click, then re-enables
 * the confirm and decline buttons inside the held view, whatever dialog is passed in.
 */
package app.messages

import analytics.trackEvent
import android.view.View
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.WidthAdjustingMultilineButton
import app.dialogs2.BaseConfirmDialogFragment

class ConfirmDeclineClickHandler(private val view: View) : (BaseConfirmDialogFragment) -> Unit {
    override fun invoke(dialog: BaseConfirmDialogFragment) {
        SupercellId.trackEvent("Messages - Friends - Donation - Confirm Decline", "click")
        // Each lookup throws a NullPointerException if the view has no child with that id.
        view.findViewById<WidthAdjustingMultilineButton>(R.id.confirmButton).isEnabled = true
        view.findViewById<WidthAdjustingMultilineButton>(R.id.declineButton).isEnabled = true
    }
}
