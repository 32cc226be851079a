/*
 * Confirmation dialog that holds an optional callback receiving the dialog itself, set either
 * through the field or through setConfirmListener, and wires its OK button once the base view is
 * set up.
 */
package app.dialogs2

import android.os.Bundle
import android.view.View
import com.sellerex.id.R
import com.sellerex.id.view.WidthAdjustingMultilineButton

class ConfirmDialogFragment : BaseConfirmDialogFragment() {

    companion object {
        const val defaultMode = 0
    }

    @JvmField
    var confirmListener: ((ConfirmDialogFragment) -> Unit)? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wired after super.onViewCreated, and the click handler is given this fragment.
        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).setOnClickListener(LogoutClickListener(this))
    }

    fun setConfirmListener(listener: ((ConfirmDialogFragment) -> Unit)?) {
        confirmListener = listener
    }
}
