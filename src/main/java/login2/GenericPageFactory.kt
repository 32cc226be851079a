package login2

import app.dialogs2.BaseOverlayFragment

/**
 * Returns a new LoginIntroFragment on every call.
 */
internal object GenericPageFactory : () -> BaseOverlayFragment {

    override fun invoke(): BaseOverlayFragment {
        return LoginIntroFragment()
    }

}
