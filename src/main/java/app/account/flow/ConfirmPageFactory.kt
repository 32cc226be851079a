/*
 * Page factory that builds a new ChangeEmailConfirmFragment on each call.
 */
package app.account.flow

import app.dialogs2.BaseOverlayFragment

object ConfirmPageFactory : () -> BaseOverlayFragment {
    override fun invoke(): BaseOverlayFragment {
        return ChangeEmailConfirmFragment()
    }
}
