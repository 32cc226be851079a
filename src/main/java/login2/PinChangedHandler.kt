/*
 * The PIN change listener installed by EnterPinPage. On every edit it dims the page's OK button
 * while the PinEntryView is not full.
 */
package login2

import app.ui.setTextDimmed
import com.sellerex.id.R
import com.sellerex.id.view.PinEntryView
import com.sellerex.id.view.WidthAdjustingMultilineButton

internal class PinChangedHandler(
        private val page: EnterPinPage
) : Function2<PinEntryView, CharSequence, Unit> {

    override fun invoke(first: PinEntryView, second: CharSequence) {
        page.requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton)
                .setTextDimmed(!first.isFull)
    }

}
