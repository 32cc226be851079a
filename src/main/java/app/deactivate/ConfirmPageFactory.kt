/*
 * Returns a new DeactivateConfirmFragment on every call; the flow places it at index PAGE_CONFIRM.
 */
package app.deactivate

import app.dialogs2.BaseOverlayFragment

object ConfirmPageFactory : () -> BaseOverlayFragment {
    override fun invoke(): DeactivateConfirmFragment {
        return DeactivateConfirmFragment()
    }
}
