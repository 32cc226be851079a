package login2

import app.dialogs2.BaseOverlayFragment

/**
 * Returns a new LoginConnectedFragment on every call.
 */
internal object RecoveryPageFactory : () -> BaseOverlayFragment {

    override fun invoke(): BaseOverlayFragment {
        return LoginConnectedFragment()
    }

}
