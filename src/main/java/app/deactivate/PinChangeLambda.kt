/*
 * Runs on every PIN text change: the owning fragment's positive button is dimmed while the PIN
 * entry is not full and undimmed once it is.
 */
package app.deactivate

import app.ui.setTextDimmed
import com.sellerex.id.R
import com.sellerex.id.view.PinEntryView
import com.sellerex.id.view.WidthAdjustingMultilineButton

internal class PinChangeLambda(private val deactivateFragment: EnterEmailPinFragment): (PinEntryView, CharSequence) -> Unit {
    override fun invoke(pinEditText: PinEntryView, text: CharSequence) {
        deactivateFragment.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.positive_button).setTextDimmed(!pinEditText.isFull)
    }
}
