/*
 * Keeps the positive button dimmed until the PIN entry view reports it is full, reacting to each
 * change of the PIN text.
 */
package lanrorex

import app.ui.setTextDimmed
import com.sellerex.id.R
import com.sellerex.id.view.PinEntryView
import com.sellerex.id.view.WidthAdjustingMultilineButton

internal class PinChangedCallback(private val owner: LanroRexPinFragment) : (PinEntryView, CharSequence) -> Unit {
    /**
     * The non-null assertion throws if the owner has no positive_button view.
     */
    override fun invoke(first: PinEntryView, second: CharSequence) {
        (owner.findViewByIdCached(R.id.positive_button)!! as WidthAdjustingMultilineButton).setTextDimmed(!first.isFull)
    }
}
