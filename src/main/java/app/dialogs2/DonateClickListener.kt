package app.dialogs2

import analytics.trackEvent
import com.sellerex.id.SupercellId

class DonateClickListener(
    private val source: String,
    private val onDonate: (() -> Unit)?
) : (ConfirmDialogFragment2) -> Unit {

    /**
     * The dialog argument is ignored; only tracking and the callback run.
     */
    override fun invoke(dialog: ConfirmDialogFragment2) {
        SupercellId.sharedServices.analytics.trackEvent("Donate $source", "click")
        onDonate?.invoke()
    }
}
