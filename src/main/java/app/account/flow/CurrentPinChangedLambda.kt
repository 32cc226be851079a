/*
 * PIN-change callback for the current-email page: on each change it dims the confirm button while
 * the PIN is not full and restores it once isFull is true, asserting that the page's view exists.
 */
package app.account.flow

import app.ui.setTextDimmed
import com.sellerex.id.R
import com.sellerex.id.view.PinEntryView
import com.sellerex.id.view.WidthAdjustingMultilineButton
import functions.BinaryFunction
import kotlin.jvm.internal.Lambda

class CurrentPinChangedLambda(private val fragment: CurrentEmailPinFragment) : Lambda<Unit>(2), BinaryFunction<Any?, Any?, Unit> {
    override fun invoke(view: Any?, arg2: Any?) {
        val pinView = view as PinEntryView
        val entered = arg2 as CharSequence
        val confirmButton = fragment.getOrNull<WidthAdjustingMultilineButton>(R.id.positive_button)!!
        confirmButton.setTextDimmed(!pinView.isFull)
    }
}
