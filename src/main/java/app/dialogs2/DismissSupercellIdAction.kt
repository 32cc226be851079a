package app.dialogs2

import com.sellerex.id.SupercellId

/**
 * Dismiss callback that ignores the fragment it gets and calls the global dismiss.
 */
object DismissSupercellIdAction : (AnimatedDialogFragment) -> Unit {
    override fun invoke(it: AnimatedDialogFragment) {
        SupercellId.dismiss()
    }
}
