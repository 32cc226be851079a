package login2

import app.dialogs2.BaseOverlayFragment

/**
 * Returns a new EnterPinPage on every call.
 */
internal object EnterPinPageFactory : () -> BaseOverlayFragment {

    override fun invoke(): BaseOverlayFragment {
        return EnterPinPage()
    }

}
