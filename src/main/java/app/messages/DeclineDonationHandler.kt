package app.messages

import androidx.core.widget.t0_2
import analytics.trackEvent
import app.dialogs2.DonationCounters
import com.sellerex.id.SupercellId
import lanrorex.UiErrorHandler

class DeclineDonationHandler(private val fragment: FriendMessagesAdapter, private val item: ReceivedDonationRow) : (DonationCounters) -> Unit {
    override fun invoke(counters: DonationCounters) {
        // Logged before the decline request, so it is tracked whether or not that succeeds.
        SupercellId.trackEvent("Messages - Friends - Donation - Confirm Decline", "click")
        val appCompatActivity = fragment.messagesFragment
        // Declines the row's shop item; failures go to the shared UI failure handler.
        t0_2.i(SupercellId.sharedServices.donations.decline(item.shopItem), appCompatActivity, UiErrorHandler.FAILURE_HANDLER)
    }
}
