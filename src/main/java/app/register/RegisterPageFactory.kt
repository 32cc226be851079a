/*
 * Supplies the registration intro page as a fresh fragment on each call.
 */
package app.register

import app.dialogs2.BaseOverlayFragment

object RegisterPageFactory : () -> BaseOverlayFragment {
    override fun invoke(): BaseOverlayFragment {
        return DorbeVelRegisterIntroFragment()
    }
}
