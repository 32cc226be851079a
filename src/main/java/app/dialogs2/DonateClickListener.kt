package app.dialogs2

import analytics.trackEvent
import com.sellerex.id.SupercellId

class DonateClickListener(
    private val source: String,
    private val onDonate: () -> Unit
) : (DonationCounters) -> Unit {

    /**
     * The counters argument is ignored; only tracking and the callback run.
     */
    override fun invoke(counters: DonationCounters) {
        SupercellId.sharedServices.analytics.trackEvent("Donate $source", "click")
        onDonate()
    }
}
