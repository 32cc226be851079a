/*
 * Dims the OK button's label until the pin entry reports full, looking the button up through the
 * fragment's getCachedView on each call.
 */
package dorbevel

import com.sellerex.id.view.PinEntryView
import com.sellerex.id.R
import com.sellerex.id.view.WidthAdjustingMultilineButton
import app.ui.setTextDimmed

class PinInputListener(private val fragment: DorbeVelPinFragment) : (PinEntryView, CharSequence) -> Unit {
    override fun invoke(pinEditText: PinEntryView, text: CharSequence) {
        (fragment.getCachedView(R.id.okButton) as WidthAdjustingMultilineButton).setTextDimmed(!pinEditText.isFull)
    }
}
