package login2

import app.dialogs2.BaseOverlayFragment

/**
 * Returns a new EnterEmailPage on every call.
 */
internal object EnterEmailPageFactory : () -> BaseOverlayFragment {

    override fun invoke(): BaseOverlayFragment {
        return EnterEmailPage()
    }

}
