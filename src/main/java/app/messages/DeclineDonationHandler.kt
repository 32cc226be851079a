/*
 * Records the decline-confirmation analytics click, then asks the shop service to decline the
 * donation for the row's shop item. That call, the adapter's fragment and the shared failure
 * handler are passed to t0_2.i.
 */
package app.messages

import androidx.core.widget.t0_2
import analytics.trackEvent
import app.dialogs2.ConfirmDialogFragment2
import com.sellerex.id.SupercellId
import lanrorex.UiErrorHandler

internal class DeclineDonationHandler(private val fragment: FriendMessagesAdapter, private val item: ReceivedDonationRow) : (ConfirmDialogFragment2) -> Unit {
    override fun invoke(counters: ConfirmDialogFragment2) {
        SupercellId.trackEvent("Messages - Friends - Donation - Confirm Decline", "click")
        val appCompatActivity = fragment.fragment
        t0_2.i(SupercellId.sharedServices.shop.declineDonation(item.shopItem), appCompatActivity, UiErrorHandler.FAILURE_HANDLER)
    }
}
