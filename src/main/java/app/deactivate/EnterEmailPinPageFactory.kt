/*
 * Returns a new EnterEmailPinFragment on each call, for the flow's PAGE_ENTER_EMAIL_PIN slot.
 */
package app.deactivate

import app.dialogs2.BaseOverlayFragment

object EnterEmailPinPageFactory : () -> BaseOverlayFragment {
    override fun invoke(): EnterEmailPinFragment {
        return EnterEmailPinFragment()
    }

}
