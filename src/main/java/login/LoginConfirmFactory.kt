/*
 * Page factory that gives a new LoginConfirmFragment, the first page that TokenLoginFragment
 * lists.
 */
package login

import app.dialogs2.BaseOverlayFragment

internal object LoginConfirmFactory : () -> BaseOverlayFragment {
    override fun invoke(): BaseOverlayFragment {
        return LoginConfirmFragment()
    }
}
