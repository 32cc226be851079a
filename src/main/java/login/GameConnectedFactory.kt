/*
 * Page factory that gives a new GameConnectedFragment, the second page that TokenLoginFragment
 * lists.
 */
package login

import app.dialogs2.BaseOverlayFragment

internal object GameConnectedFactory : () -> BaseOverlayFragment {
    override fun invoke(): BaseOverlayFragment {
        return GameConnectedFragment()
    }
}
