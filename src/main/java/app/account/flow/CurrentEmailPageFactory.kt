/*
 * Page factory that returns a new FutureEmailPinFragment each time it is invoked.
 */
package app.account.flow

import app.dialogs2.BaseOverlayFragment

object CurrentEmailPageFactory : () -> BaseOverlayFragment {
    override fun invoke(): BaseOverlayFragment {
        return FutureEmailPinFragment()
    }
}
