/*
 * Supplies the email page of the registration flow as a fresh fragment on each call.
 */
package app.register

import app.dialogs2.BaseOverlayFragment

object EmailPageFactory : () -> BaseOverlayFragment {
    override fun invoke(): BaseOverlayFragment {
        return DorbeVelEmailFragment()
    }
}
