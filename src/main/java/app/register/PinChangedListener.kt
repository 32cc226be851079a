/*
 * Dims the OK button of the PIN page whenever the PIN entry changes, based on whether the entry is
 * full.
 */
package app.register

import app.ui.setTextDimmed
import com.sellerex.id.view.PinEntryView

class PinChangedListener : (PinEntryView, CharSequence) -> Unit {

    constructor(fragment: DorbeVelPinFragment) : super() {
        this.pinFragment = fragment
    }

    val pinFragment: DorbeVelPinFragment

    override fun invoke(view: PinEntryView, text: CharSequence) {
        val okButton = pinFragment.okButton
        // This reads fullness from the view, not from text, so only a complete PIN undims the
        // button.
        okButton.setTextDimmed(!view.isFull)
    }
}
