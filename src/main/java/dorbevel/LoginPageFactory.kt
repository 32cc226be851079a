package dorbevel

import app.dialogs2.BaseOverlayFragment

/**
 * Factory function for the young player login confirmation fragment (login flow)
 */
internal object LoginPageFactory : () -> BaseOverlayFragment {
    /**
     * Returns a new fragment on every call; nothing is cached.
     */
    override fun invoke(): BaseOverlayFragment {
        return DorbeVelLoginConfirmFragment()
    }
}
