/*
 * Confirm dialog that keeps all of the base setup and adds an OkClickListener to the ok button,
 * which the base class leaves without a handler.
 */
package app.dialogs2

import android.os.Bundle
import android.view.View
import com.sellerex.id.R
import com.sellerex.id.view.WidthAdjustingMultilineButton

class ConfirmDialogFragment2 : BaseConfirmDialogFragment() {

    @JvmField
    var onConfigured2: ((ConfirmDialogFragment2) -> Unit)? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super, so the button already has its label and any destructive styling.
        // requireView() returns the same view that was passed in.
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).setOnClickListener(OkClickListener(this))
    }
    companion object {
        val defaultFlags = 0
        const val defaultFlags2 = 0
    }
}
